/*
 * Shows a paged list of discover users under a header that holds a search entry and a banner. The
 * first load, pull-to-refresh and load-more all go through loadData, which differ only in their
 * flags. loadData asks DiscoverService for a page, passing the last loaded item's last-online time
 * as a cursor and the sex opposite to the current user's. DiscoverFindCallback then fills the
 * adapter and closes the indicators. The fragment registers with EventBus in initData and
 * unregisters in onDestroy, and it redraws its rows when it receives a VcardEventData with index
 * 6.
 */
package com.talrera.common.module.discover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.common.bean.SexEnum;
import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.discover.adapter.DiscoverFindAdapter;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.ui.base.fragment.BaseFragment;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

public class DiscoverFindFragment extends BaseFragment
        implements LoadmoreListview.LoadmoreListener, PullToRefreshListview.RefreshListener {

    PullToRefreshListview listView;

    DiscoverFindAdapter adapter;
    private View headerView;
    private RelativeLayout searchLayout;
    private ImageView bannerView;
    SexEnum userSex;
    private int pageSize = 10;

    public static final String SEARCH_KEYWORDS = "search_keywords";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister call in onDestroy. Without it, this fragment would stay
        // registered after it is destroyed.
        EventBus.getDefault().register(this);
        adapter = new DiscoverFindAdapter(getActivity());
        // When no user is signed in, userSex stays null. The banner is then shown, and loadData
        // asks for male users, because only a male userSex selects female.
        if (XMPPConnection.getUser() != null) {
            userSex = SexEnum.sex(XMPPConnection.getUser().sex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_find;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        listView = (PullToRefreshListview) contentView
                .findViewById(R.id.lv_discover_find);
        // The list view, adapter and listeners must be wired before the first loadData, because
        // the callback writes straight to both listView and adapter.
        initListView();
        // 进入时刷新
        loadData(true, false, false);
    }

    private void initListView() {
        headerView = View.inflate(getActivity(), R.layout.item_find_head_view,
                null);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadmoreListener(this);
        initHeaderView();
        listView.setOnItemClickListener(new FindItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：初始化头部视图
     */
    private void initHeaderView() {
        searchLayout = (RelativeLayout) headerView
                .findViewById(R.id.layout_search);
        bannerView = (ImageView) headerView
                .findViewById(R.id.iv_find_banner_model);
        // Only a female user hides the banner. A male user or an unknown (null) sex shows it.
        if (userSex == SexEnum.female) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }

        // 添加点击事件
        searchLayout.setOnClickListener(new SearchClickListener(this));

        // 添加新模特点击事件
        bannerView.setImageResource(R.drawable.find_banner_new_model);
        bannerView.setOnClickListener(new NewModelClickListener(this));
    }

    /**
     * Opens the requested indicators, computes the paging cursor and starts the query. All three
     * flags travel into DiscoverFindCallback so that it closes exactly what was opened here. The
     * method needs the adapter from initData and the listView from initView.
     */
    private void loadData(boolean isProgress, final boolean isPullRefresh,
                          final boolean isLoadMore) {
        if (isProgress) {
            showProgress();
        }
        if (isLoadMore) {
            listView.startLoadmore();
        }
        // 取得最后一条的最后登录时间
        long lastonline = 0;
        // The cursor is the lastonline of the last loaded item, but only when the list is not
        // empty and this is not a pull-refresh. For example, with 20 items loaded, a load-more
        // sends item 19's value. An empty list or a pull-refresh sends 0, which asks for the start
        // of the list.
        if (adapter.getCount() > 0 && !isPullRefresh) {
            lastonline = ((DiscoverItem) adapter.getItem(adapter.getCount() - 1))
                    .getLastonline();
        }
        try {
            Singletons
                    .getInstance(DiscoverService.class)
                    .queryDiscover(
                            lastonline,
                            userSex == SexEnum.male ? SexEnum.female : SexEnum.male,
                            new DiscoverFindCallback(this, isPullRefresh,
                                    isLoadMore, isProgress));
        } catch (NoNetworkException e) {
            // With no network no callback will run, so every indicator is closed here regardless
            // of the flags passed in.
            hideProgress();
            listView.onRefreshComplete();
            listView.onLoadmoreComplete();
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        LogUtils.jLog().e("onRefresh");
        // 刷新
        loadData(false, true, false);
    }

    @Override
    public void onLoadmore(int lastVisibleItem) {
        // 加载更多
        loadData(false, false, true);
    }

    /**
     * EventBus delivers events to this method on the main thread because of its onEventMainThread
     * name. Only events with index 6 trigger a redraw; every other index, and a null event, is
     * ignored.
     */
    public void onEventMainThread(VcardEventData eventData) {
        if (eventData != null && eventData.getIndex() == 6) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
