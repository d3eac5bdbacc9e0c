/*
 * Shows system notices in a pull-to-refresh list with load-more paging. Each onStart submits a
 * LoadSystemNoticeTask to the executor named after this class. It also starts a thread running
 * ClearSystemNoticeTask. onRefresh and onLoadMore set page and isLoadMore before starting the same
 * load. isLoading keeps a second pull from starting another load while one is marked running. The
 * public handler is a SystemNoticeHandler built on this activity.
 */
package com.talrera.common.module.message;

import android.os.Handler;

import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.ui.base.activity.BaseXMPPActivity;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.utils.view.listview.PullRefreshAndLoadMoreView;
import com.talrera.reliao.R;

import java.util.ArrayList;

/**
 * 
 * 类描述：系统通知activity类
 */
public class SystemNoticeActivity extends BaseXMPPActivity implements PullRefreshAndLoadMoreView.LoadStateListener
{
    PullRefreshAndLoadMoreView pullRefreshView;
    
    SystemNoticeAdapter adapter;
    
    /**
     * The same list object is given to the adapter, so what is put here is what the adapter shows
     * after a notify.
     */
    ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    
    boolean isLoadMore = false;
    
    /**
     * One-based page: refresh resets it to 1, and each accepted load-more adds 1.
     */
    int page = 1;
    
    boolean isLoading = false;
    
    /**
     * Load-more starts disabled and is passed to the view at the end of initWidgets.
     */
    boolean loadMoreEnabled = false;
    
    public Handler handler = new SystemNoticeHandler(this);
    
    private SystemNoticeAdapter.OnIconClickListener iconClickListener = new LinkClickListener(this);
    
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_system_list;
    }
    
    @Override
    protected void initWidgets()
    {
        super.initWidgets();
        setTitle(getString(R.string.Txt_sys_txt));
        
        pullRefreshView = (PullRefreshAndLoadMoreView)this.findViewById(R.id.lv_sys);
        adapter = new SystemNoticeAdapter(this, messages);
        pullRefreshView.setAdapter(adapter);
        adapter.setAddOnIconClickListener(iconClickListener);
        pullRefreshView.setLoadStateListener(this);
        pullRefreshView.disableItemClick();
        pullRefreshView.setListDivider();
        pullRefreshView.setShowDividers(3);
        pullRefreshView.removeFootView();
        pullRefreshView.setSoundEffectsEnabled(false);
        pullRefreshView.updateLoadMoreState(loadMoreEnabled);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // Loading runs on every onStart, so returning to the activity reloads the notices.
        initData();
        // Clearing runs on a new raw thread each start, apart from the executor used for loading.
        ClearSystemNoticeTask task = new ClearSystemNoticeTask(this);
        Thread thread = new Thread(task);
        thread.start();
    }
    
    public void initData()
    {
        LoadSystemNoticeTask task = new LoadSystemNoticeTask(this);
        // Looked up by this class name, so every load from this activity goes to the same named
        // executor.
        TaskExecutor taskExecutor = TaskExecutor.getInstance(SystemNoticeActivity.class.getName());
        taskExecutor.submit(task);
        
    }
    
    /**
     * 列表为空时显示无数据提示
     */
    protected void showNoDataIfEmpty()
    {
        // A null or empty list shows the blank-page image with the no-data text.
        if (messages == null || messages.size() == 0)
        {
            pullRefreshView.showNoDataInfo(R.drawable.blankpage_news, getString(R.string.txt_msg_nodata));
        }
    }
    
    @Override
    public void onLoadMore(PullRefreshAndLoadMoreView view)
    {
        // While a load is marked running, a second pull only closes the indicator and does not
        // advance the page.
        if (isLoading == false)
        {
            page++;
            isLoadMore = true;
            isLoading = true;
            initData();
        }
        else
        {
            pullRefreshView.onLoadCompleted();
        }
    }
    
    @Override
    public void onRefresh(PullRefreshAndLoadMoreView view)
    {
        if (isLoading == false)
        {
            // Refresh restarts paging; e.g. after pages 1 to 3 were loaded, the next refresh
            // requests page 1 again.
            page = 1;
            isLoadMore = false;
            isLoading = true;
            initData();
        }
        else
        {
            pullRefreshView.onLoadCompleted();
        }
        
    }
    
}
