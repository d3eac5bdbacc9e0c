/*
 * Adds a progress footer to a list and acts as its scroll listener, calling a load-more callback
 * when a user scroll reaches the end. Each scroll event goes first to an optional outside
 * listener, then through the end check, which uses the scroll state that onScrollStateChanged
 * records. The loading flag blocks repeat triggers until finishLoadMore clears it, and a null
 * callback turns the check off.
 */
package com.talrera.common.utils.view.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talrera.common.application.TalreraApplication;
import com.talrera.reliao.R;

public class LoadMoreController implements OnScrollListener
{

    /**
     * Set on an end-of-list trigger and cleared only by finishLoadMore.
     */
    private boolean loading = false;
    private ProgressBar progressBar;
    private LayoutInflater inflater;
    private RelativeLayout footerView;

    private OnScrollListener scrollListener;
    private LoadMoreCallback loadMoreCallback;
    private Context context;

    /**
     * 当前屏幕滚动状态
     */
    private int scrollState;

    public LoadMoreController(AbsListView listView, Context context)
    {
        this.context = context;
        initFooter(context, listView);
    }

    private void initFooter(Context context, AbsListView listView)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (RelativeLayout)inflater.inflate(R.layout.load_more_footer, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
        // Outside scroll listeners must go through setScrollListener, since a later
        // setOnScrollListener on the list would replace this controller.
        listView.setOnScrollListener(this);
        // Other AbsListView types still get scroll handling but no footer.
        if(listView instanceof ListView)
            ((ListView)listView).addFooterView(footerView);
    }

    /**
     * 获得底部“更多”视图
     * @return
     */
    public View getFooterView()
    {
        return footerView;
    }

    /**
     * 设置列表滚动监听器
     * @param scrollListener
     */
    public void setScrollListener(OnScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    /**
     * 设置加载更多回调
     * @param loadMoreCallback
     */
    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback)
    {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        if(loadMoreCallback != null)
        {
            // When every row fits on screen there is nothing to reach by scrolling, so the spinner
            // is hidden and no load starts.
            if (visibleItemCount == totalItemCount)
            {
                progressBar.setVisibility(View.GONE);
                return;
            }

            // Example: first 10, visible 8, total 18 gives 18 >= 18; for a ListView the total
            // includes the footer row.
            boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
            // Requiring a non-idle state stops layout passes at rest from firing a load; the field
            // starts at 0, which is SCROLL_STATE_IDLE.
            if (!loading && loadMore && scrollState != SCROLL_STATE_IDLE)
            {
                progressBar.setVisibility(View.VISIBLE);
                loading = true;
                startLoadMore();

            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(scrollState == OnScrollListener.SCROLL_STATE_IDLE)
        {
            view.invalidateViews();
        }

        if(scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
        switch (scrollState)
        {
            // The image loader pauses while the list moves and resumes once it is at rest.
            case SCROLL_STATE_IDLE:
                TalreraApplication.getLocalTalrera().getImageLoader().getLoader().resume();;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                TalreraApplication.getLocalTalrera().getImageLoader().getLoader().pause();
                break;
            case SCROLL_STATE_FLING:
                TalreraApplication.getLocalTalrera().getImageLoader().getLoader().pause();
                break;
        }

        this.scrollState = scrollState;
    }

    /**
     * 开始加载更多
     */
    public void startLoadMore()
    {
        // Does not set loading, so a direct call leaves scroll triggers unblocked.
        progressBar.setVisibility(View.VISIBLE);
        if(loadMoreCallback != null)
            loadMoreCallback.onLoadMore();
    }

    /**
     * 加载更多完成
     */
    public void finishLoadMore()
    {
        // Needed after each load, or the next end-of-list scroll cannot trigger.
        loading = false;
        progressBar.setVisibility(View.GONE);
    }
}
