/*
 * Adds a footer spinner to the pull-to-refresh list and calls a load-more listener when scrolling
 * reaches the end. onScroll sets a loading flag that blocks further calls until onLoadMoreComplete
 * clears it and hides the spinner.
 */
package com.talrera.common.utils.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talrera.reliao.R;

public class PullAndLoadListView extends PullToRefreshListView {
	private RelativeLayout footerView;
	private ProgressBar footerProgressBar;
	private OnLoadMoreListener loadMoreListener;
	private boolean loading = false;

	public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	/**
	 * Uses the inherited inflater, so it can only run after the superclass constructor; the added
	 * footer also counts in totalItemCount.
	 */
	public void initFooter(Context context) {
		footerView = (RelativeLayout) inflater.inflate(R.layout.load_more_footer, this, false);
		footerProgressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressBar);
		addFooterView(footerView);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// 如果加载更多的监听器存在
		if (null != loadMoreListener) {
			// 如果listView显示的元素数目和列表元素总数目相等时
			if (visibleItemCount == totalItemCount) {
				// All rows already fit on screen, so no load is started; for example, 8 visible of
				// 8 total.
				footerProgressBar.setVisibility(View.GONE);
			} else {
				// 判断是否滚到底部
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
				// 如果滚到底部则加载更多
				if (!loading && loadMore && refreshState != 4 && currentScrollState != 0) {
					// Example: first 10 plus visible 5 is at least total 15, so the end is
					// reached; it fires only outside refresh state 4 and scroll state 0.
					footerProgressBar.setVisibility(View.VISIBLE);
					loading = true;
					callLoadMore();
				}
			}
		}
	}

	public void callLoadMore() {
		Log.d("PullToRefreshListView", "onLoadMore");
		if (null != loadMoreListener) {
			loadMoreListener.onLoadMore();
		}
	}

	/**
	 * Must follow each load, or loading stays true and no further loads fire.
	 */
	public void onLoadMoreComplete() {
		loading = false;
		footerProgressBar.setVisibility(View.GONE);
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}
