package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.talrera.reliao.R;

/**
 * 滑到底部时加载更多的ListView。
 * When the user scrolls the last row into view, the footer shows its progress and the listener
 * gets onLoadmore(page); the caller ends the load with onLoadmoreComplete.
 */
public class LoadmoreListview extends ListView implements AbsListView.OnScrollListener {

    public interface LoadmoreListener {
        void onLoadmore(int page);
    }

    private LoadmoreListener loadmoreListener;
    private boolean loadmoreEnabled = false;
    private boolean loading = false;
    private int page = 1;
    private int scrollState = SCROLL_STATE_IDLE;

    private View footerView;
    private ProgressBar footerProgressBar;

    public LoadmoreListview(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadmoreListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadmoreListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    /**
     * Setting a listener turns loading more on.
     */
    public void setOnLoadmoreListener(LoadmoreListener listener) {
        this.loadmoreListener = listener;
        setLoadmore(true);
    }

    public void setLoadmore(boolean enabled) {
        this.loadmoreEnabled = enabled;
        if (enabled) {
            setupLoadmore();
        } else if (footerView != null) {
            removeFooterView(footerView);
            footerView = null;
        }
    }

    /**
     * Adds the footer once; its progress shows only while a page loads.
     */
    public void setupLoadmore() {
        loadmoreEnabled = true;
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer, null);
            footerProgressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
            footerProgressBar.setVisibility(View.GONE);
            addFooterView(footerView, null, false);
        }
    }

    public void startLoadmore() {
        loading = true;
        if (footerProgressBar != null) {
            footerProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadMore() {
        startLoadmore();
    }

    public void onLoadmoreComplete() {
        loading = false;
        if (footerProgressBar != null) {
            footerProgressBar.setVisibility(View.GONE);
        }
    }

    public void onLoadMoreComplete() {
        onLoadmoreComplete();
    }

    public void stopLoadmore() {
        onLoadmoreComplete();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Only a scroll by the user loads, not the layout passes after setAdapter. The list must hold
     * rows besides its headers and footers.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadmoreEnabled && !loading && loadmoreListener != null
                && scrollState != SCROLL_STATE_IDLE
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            page++;
            startLoadmore();
            loadmoreListener.onLoadmore(page);
        }
    }
}
