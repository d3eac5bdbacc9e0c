/*
 * Wraps a pull-to-refresh list of expandable items, a load-more footer and an empty-data
 * placeholder in one frame. initView inflates the layout, takes the inner list, attaches a
 * LoadMoreController and wires the pull listener and the load-more trigger. Both of these set the
 * page window through setLoadIndex before calling the LoadStateListener. The caller answers with
 * onLoadCompleted after a refresh or with onLoadMoreCompleted after a page. startIndex and
 * endIndex are the shared state the listener reads to build its request.
 */
package com.talrera.common.utils.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.reliao.R;
import com.nhaarman.listviewanimations.itemmanipulation.ExpandableListItemAdapter;

/**
 * ListView实现的下拉刷新和加载更多，简化了相关业务逻辑，使得逻辑一致
 */
public class PullRefreshExpandableListView extends FrameLayout implements AdapterView.OnItemClickListener{

    /**
     * The library view owns the pull gesture and header; listView is the list inside it, which
     * gets the adapter, footer and click handling.
     */
    private PullToRefreshListView refreshListView;
    private ListView listView;
    LayoutInflater inflater;
    private ExpandableListItemAdapter<?> adapter;
    /**
     * Created in initView on the inner list; all load-more triggering and the footer spinner go
     * through it.
     */
    private LoadMoreController loadMoreController;
    private SoundPullEventListener<ListView> soundListener;

    /**
     * 数据源的的序列号开始
     */
    public int startIndex = 1;

    /**
     * 数据源的的序列号结尾
     */
    public int endIndex = 19;

    /**
     * 是否处于刷新状态的标志
     */
    boolean refreshing = false;

    /**
     * 正在处理的请求类型
     */
    private int requestType = -1;

    /**
     * Read by initSoundListener during construction, so the pull sound is on until
     * setEnableRefreshSound(false) is called.
     */
    private boolean enableRefreshSound = true;

    /**
     * Must be set before initView runs, because the header is only added there; only the
     * four-argument constructor supplies it.
     */
    private View headerView;

    // 无数据的时候显示
    private ImageView noDataImage;
    private TextView noDataInfo;
    private View noDataLayout;

    public interface LoadStateListener
    {
        /**
         * 刷新
         */
        void onRefresh(PullRefreshExpandableListView manager);

        /**
         * 加载更多
         */
        void onLoadMore(PullRefreshExpandableListView manager);

    }


    /**
     * 状态改变时回调
     */
    LoadStateListener loadStateListener;


    /**
     * With no adapter, setAdapter must be called before the first load-more, since setLoadIndex
     * reads the adapter's count.
     */
    public PullRefreshExpandableListView(Context context)
    {
        super(context);
        initView(context);
    }

    public PullRefreshExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PullRefreshExpandableListView(Context context, ExpandableListItemAdapter<?> adapter)
    {
        super(context);
        this.adapter = adapter;
        initView(context);
    }

    public PullRefreshExpandableListView(Context context, ExpandableListItemAdapter<?> adapter, View headerView)
    {
        super(context);
        this.adapter = adapter;
        this.headerView = headerView;
        initView(context);
    }

    /**
     * 初始化刷新声音
     */
    private void initSoundListener()
    {
        soundListener = new SoundPullEventListener<ListView>(TalreraApplication.getLocalTalrera().getContext());
        setupRefreshSoundListener(enableRefreshSound);
    }

    /**
     * 获得listview
     *
     * @return
     */
    public ListView getListView()
    {
        return listView;
    }

    /**
     * 设置是否启动刷新音效
     *
     * @param enable
     */
    public void setEnableRefreshSound(boolean enable)
    {
        // The flag is saved and the pull-event listener is swapped at once, so the change applies
        // from the next pull.
        this.enableRefreshSound = enable;
        setupRefreshSoundListener(enable);
    }

    public boolean isEnableRefreshSound()
    {
        return this.enableRefreshSound;
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setAdapter(ExpandableListItemAdapter<?> adapter)
    {
        // Both the field and the list are updated, because setLoadIndex counts rows from the
        // field.
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * 获得适配器
     *
     * @return
     */
    public ExpandableListItemAdapter<?> getAdapter()
    {
        return adapter;
    }

    /**
     * 设置请求类型标识
     *
     * @param requestType
     */
    public void setRequestType(int requestType)
    {
        this.requestType = requestType;
    }

    /**
     * 设置刷新加载监听器
     *
     * @param listener
     */
    public void setLoadStateListener(LoadStateListener listener)
    {
        this.loadStateListener = listener;
    }

    /**
     * 刷新操作完成
     */
    public void onLoadCompleted()
    {
        // Clears all three busy states together, so it also fits the end of a load-more; until it
        // runs, new pulls are ignored.
        refreshing = false;
        loadMoreController.finishLoadMore();
        refreshListView.onRefreshComplete();
    }

    /**
     * 加载更多操作完成
     */
    public void onLoadMoreCompleted()
    {
        // Leaves refreshing and the pull animation alone, so it suits only the end of a page load.
        loadMoreController.finishLoadMore();
    }

    /**
     * 关闭下拉刷新
     */
    public void disablePullRefresh()
    {
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 开启下拉刷新
     */
    public void enablePullRefresh()
    {
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * 更新是否可以加载更多
     *
     * @param hasMore
     */
    public void updateLoadMoreState(boolean hasMore)
    {
        // Passing false detaches the trigger, so reaching the end neither loads nor toggles the
        // footer spinner; true restores the shared trigger.
        if (hasMore)
        {
            loadMoreController.setLoadMoreCallback(loadMoreCallback);
        }
        else
        {
            loadMoreController.setLoadMoreCallback(null);
        }
    }

    /**
     * 是否处于刷新状态
     *
     * @return
     */
    public boolean isRefreshing()
    {
        return refreshing;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    /**
     * Instance initializers run after super returns and before the rest of any constructor body,
     * so both listeners exist when initView wires them.
     */
    private LoadMoreCallback loadMoreCallback = new ExpandableLoadMoreTrigger(this);

    private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new ExpandableRefreshListener(this);

    /**
     * 开始刷新
     */
    public void autoRefresh()
    {
        // Puts the library view into its refreshing state without a user pull.
        refreshListView.setRefreshing();
    }

    /**
     * 开启或者关闭自定义的点击监听器
     * @param enable
     */
    public void enbaleItemClickListener(boolean enable)
    {
        // True routes clicks to this view's own onItemClick, replacing any listener from
        // setItemClickListener; false removes the listener.
        if(enable)
            listView.setOnItemClickListener(this);
        else
            listView.setOnItemClickListener(null);
    }

    /**
     * 设置点击监听器
     * @param clickListener
     */
    public void setItemClickListener(AdapterView.OnItemClickListener clickListener)
    {
        listView.setOnItemClickListener(clickListener);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {

    }

    /**
     * 显示无数据提示信息
     *
     * @param info         提示信息
     */
    public void showNoDataInfo(int imgRes, String info)
    {
        // The whole pull list is hidden, not just its rows, so pulling is unavailable until
        // showRefereshListView is called.
        ViewVisibility.hide(refreshListView);
        ViewVisibility.show(noDataLayout);
        ViewVisibility.setImage(noDataImage, imgRes);
        ViewVisibility.setText(noDataInfo, info);
    }

    /**
     * 关闭无数据提示信息显示列表
     */
    public void showRefereshListView()
    {
        ViewVisibility.show(refreshListView);
        ViewVisibility.hide(noDataLayout);
    }

    private void setupRefreshSoundListener(boolean enable)
    {
        if (enable)
        {
            refreshListView.setOnPullEventListener(soundListener);
        }
        else
        {
            refreshListView.setOnPullEventListener(null);
        }
    }

    final void setLoadIndex(boolean isRefresh)
    {
        // Example: a refresh sets startIndex 1 and endIndex 19; a load-more with 20 rows in the
        // adapter sets startIndex 20 and endIndex 40.
        if (isRefresh)
        {
            this.startIndex = 1;
            this.endIndex = 19;
        }
        else
        {
            // The count comes from the stored adapter, not the list's wrapped one, so header and
            // footer rows are not included.
            this.startIndex = adapter.getCount();
            this.endIndex = this.startIndex + 20;
        }
    }

    private void initView(Context context)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as the root, the layout is attached to it, so the lookups below search
        // this frame.
        View view = inflater.inflate(R.layout.base_pull_refresh_list_layout, this);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(context.getString(R.string.TxtLoading));
        refreshListView.getLoadingLayoutProxy().setPullLabel(context.getString(R.string.TxtPullDownToRefresh));
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(context.getString(R.string.TxtReleaseToRefresh));
        listView = refreshListView.getRefreshableView();
        // Built before setAdapter so its footer is added ahead of the adapter; it uses the
        // application context to inflate the footer.
        loadMoreController = new LoadMoreController(listView, TalreraApplication.getLocalTalrera().getContext());
        loadMoreController.setLoadMoreCallback(loadMoreCallback);
        // Starts with this view's own click handler, the same state that
        // enbaleItemClickListener(true) sets.
        listView.setOnItemClickListener(this);
        if (headerView != null)
        {
            listView.addHeaderView(headerView);
        }
        listView.setSelector(R.drawable.list_default_selector);
        listView.setAdapter(adapter);
        refreshListView.setOnRefreshListener(refreshListener);
        // Needs refreshListView to be set, since it installs the sound listener on it.
        initSoundListener();
        noDataLayout = view.findViewById(R.id.no_data_layout);
        noDataImage = (ImageView) view.findViewById(R.id.no_data_img);
        noDataInfo = (TextView) view.findViewById(R.id.no_data_info);
    }
}
