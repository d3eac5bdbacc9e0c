/*
 * Grid that asks its listener for the next page when the user scrolls its last cell into view,
 * numbering pages from 2 upward. It is its own scroll listener: onScrollStateChanged records
 * whether a scroll is under way, and onScroll compares the cell count with the count saved when
 * the last request went out to tell when that load has finished.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * 滑到底部时加载更多的GridView。
 * A load ends when the grid gets more cells; a page that brings nothing ends loading more.
 */
public class LoadMoreGridView extends GridViewWithHeaderAndFooter implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading = false;
    private int page = 1;
    /**
     * Cell count while not loading; a pending load ends only once the count grows past it.
     */
    private int previousTotal = 0;
    private int scrollState = SCROLL_STATE_IDLE;

    public LoadMoreGridView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setOnLoadmoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: a request sent at 20 cells stays open until onScroll sees more than 20; if the
        // count never grows, loading stays true and no later page is asked for.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        if (!loading) {
            previousTotal = totalItemCount;
        }
        // Layout passes report an idle state, so only a real scroll that reaches the end, with
        // cells beyond headerCellCount(), asks for a page.
        if (!loading && onLoadMoreListener != null
                && scrollState != SCROLL_STATE_IDLE
                && totalItemCount > headerCellCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            // page starts at 1, so the first request asks for page 2.
            page++;
            onLoadMoreListener.onLoadMore(page);
        }
    }
}
