/*
 * Wraps a library pull-to-refresh ListView in a layout that also handles paged load-more, an
 * empty-data panel and a load timeout. initView builds the inner list and hands it to a
 * LoadMoreController footer helper, with refresh and load-more callbacks created from this view.
 * Callers read startIndex and endIndex for each page request and end it with onLoadCompleted or
 * onLoadMoreCompleted, which stop the footer spinner and cancel the 20-second timeout posted by
 * startTimeout.
 */
package com.talrera.common.utils.view.listview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.android.ViewAdapter;
import com.talrera.common.utils.android.ViewVisibility;
import com.talrera.reliao.R;

public class PullRefreshAndLoadMoreView extends LinearLayout implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	public static final int TYPE_USER_LIST = 1;
	public static final int TYPE_PROPS_BUY_DETAILS = 2;
	private ListView listView;
	LayoutInflater inflater;
	private ViewAdapter adapter;
	/**
	 * Field initializers run before any constructor calls initView, so these callbacks already
	 * exist when initView registers them.
	 */
	private PullToRefreshBase.OnRefreshListener<ListView> refreshCallback = new PullRefreshListener(this);
	private com.handmark.pulltorefresh.library.PullToRefreshListView pullRefreshListView;
	private LoadMoreCallback loadMoreCallback = new LoadMoreTrigger(this);
	private LoadMoreController listFooterHelper;
	/**
	 * Values restored by setLoadIndex(true): the first page covers 1 to 19.
	 */
	private int initStartIndex = 1;
	private int initEndIndex = 19;
	private int pageSize = 20;
	public int startIndex = initStartIndex;
	public int endIndex = initEndIndex;
	boolean refreshing = false;
	private int requestType = TYPE_USER_LIST;
	private View noDataLayout;
	private ImageView noDataImageView;
	private TextView noDataInfoView;
	private SoundPullEventListener<ListView> refreshSoundListener;
	private boolean enableRefreshSound = true;
	LoadStateListener loadStateListener;
	// 超时检查
	private final int timeoutMillis = 20000;
	private boolean timeoutPending = false;
	private Handler handler = new Handler();
	private Runnable timeoutTask = new LoadFailRunnable(this);

	/**
	 * Changes only the init values; the current startIndex and endIndex stay as they are until
	 * setLoadIndex(true) runs.
	 */
	public void setInitLoadCount(int start, int end, int pageSize) {
		this.initStartIndex = start;
		this.initEndIndex = end;
		this.pageSize = pageSize;
	}

	/**
	 * Posts timeoutTask once after 20 seconds; only cancelTimeout, reached through onLoadCompleted
	 * or onLoadMoreCompleted, removes it before it runs.
	 */
	final void startTimeout() {
		handler.postDelayed(timeoutTask, timeoutMillis);
	}

	private void cancelTimeout() {
		handler.removeCallbacks(timeoutTask);
	}

	public ListView getListView() {
		return listView;
	}

	public void setEnableRefreshSound(boolean enable) {
		enableRefreshSound = enable;
		setupRefreshSoundListener(enable);
	}

	public boolean isEnableRefreshSound() {
		return enableRefreshSound;
	}

	/**
	 * Sets the adapter both here and on the list, so setLoadIndex reads the same adapter the list
	 * shows.
	 */
	public void setAdapter(ViewAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	public ViewAdapter getAdapter() {
		return adapter;
	}

	public PullRefreshAndLoadMoreView(Context context) {
		super(context);
		initView(context);
	}

	public PullRefreshAndLoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullRefreshAndLoadMoreView(Context context, ViewAdapter adapter) {
		super(context);
		// Stored before initView, which sets this adapter on the list.
		this.adapter = adapter;
		initView(context);
	}

	private View headerView;

	public PullRefreshAndLoadMoreView(Context context, ViewAdapter adapter,
			View headerView) {
		super(context);
		this.adapter = adapter;
		this.headerView = headerView;
		initView(context);
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setLoadStateListener(LoadStateListener l) {
		loadStateListener = l;
	}

	/**
	 * Each method receives this view, whose startIndex and endIndex describe the page to fetch.
	 */
	public interface LoadStateListener {
		public void onRefresh(PullRefreshAndLoadMoreView view);

		public void onLoadMore(PullRefreshAndLoadMoreView view);
	}

	/** 刷新完毕，一定要在网络加载结束后调用，来取消下拉提示 */
	public void onLoadCompleted() {
		refreshing = false;
		listFooterHelper.finishLoadMore();
		this.pullRefreshListView.onRefreshComplete();
		cancelTimeout();
	}

	/** 加载更多完毕，只结束底部的加载状态 */
	public void onLoadMoreCompleted() {
		listFooterHelper.finishLoadMore();
		cancelTimeout();
	}

	/** 只结束下拉刷新的提示 */
	public void onRefreshCompleted() {
		// Leaves the footer state and the pending timeout untouched.
		this.pullRefreshListView.onRefreshComplete();
	}

	public void disablePullRefresh() {
		this.pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	public void enablePullRefresh() {
		this.pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * Passing false detaches the load-more callback; true reattaches the one built at field
	 * initialization.
	 */
	public void updateLoadMoreState(boolean canLoadMore) {
		if (canLoadMore) {
			listFooterHelper.setLoadMoreCallback(loadMoreCallback);
		} else
			listFooterHelper.setLoadMoreCallback((LoadMoreCallback) null);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void autoRefresh() {
		this.pullRefreshListView.setRefreshing();
	}

	/**
	 * Enabling routes clicks to this view's onItemClick, which does nothing; disabling removes any
	 * listener, including one set through setItemClickListener.
	 */
	public void enbaleItemClickListener(boolean enable) {
		if (enable) {
			listView.setOnItemClickListener(PullRefreshAndLoadMoreView.this);
		} else {
			listView.setOnItemClickListener(null);
		}
	}

	/**
	 * Swaps the list out for the empty-data panel; showRefereshListView reverses this.
	 */
	public void showNoDataInfo(int imageId, String info) {
		ViewVisibility.hide(pullRefreshListView);
		ViewVisibility.show(noDataLayout);
		ViewVisibility.setImageResource(noDataImageView, imageId);
		ViewVisibility.setText(noDataInfoView, info);
	}

	public void showRefereshListView() {
		ViewVisibility.show(pullRefreshListView);
		ViewVisibility.hide(noDataLayout);
	}

	public void removeFootView() {
		listView.removeFooterView(listFooterHelper.getFooterView());
	}

	public void disableItemClick() {
		setItemClickListener(null);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setItemLongClickListener(
			AdapterView.OnItemLongClickListener listener) {
		listView.setOnItemLongClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		listFooterHelper.setScrollListener(listener);
	}

	/**
	 * Must run before any other method, since every list operation uses the views it looks up. The
	 * footer helper gets the application context from TalreraApplication, not the context passed
	 * in.
	 */
	private void initView(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.base_pull_refresh_list_layout, this);
		pullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		pullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel(
				context.getString(R.string.TxtLoading));
		pullRefreshListView.getLoadingLayoutProxy().setPullLabel(
				context.getString(R.string.TxtPullDownToRefresh));
		pullRefreshListView.getLoadingLayoutProxy().setReleaseLabel(
				context.getString(R.string.TxtReleaseToRefresh));
		// The inner ListView receives the footer helper, click listeners, selector, header and
		// adapter; the outer view keeps refresh mode and visibility.
		listView = pullRefreshListView.getRefreshableView();
		listFooterHelper = new LoadMoreController(listView, TalreraApplication
				.getLocalTalrera().getContext());
		listFooterHelper.setLoadMoreCallback(loadMoreCallback);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setSelector(R.drawable.list_default_selector);

		// A header, when given, is added before the adapter is set.
		if (headerView != null) {
			listView.addHeaderView(headerView);
		}
		listView.setAdapter(adapter);
		pullRefreshListView.setOnRefreshListener(refreshCallback);
		noDataLayout = findViewById(R.id.no_data_layout);
		noDataImageView = (ImageView) findViewById(R.id.no_data_img);
		noDataInfoView = (TextView) findViewById(R.id.no_data_info);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false leaves long clicks unconsumed.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	public void setListDivider() {
		listView.setDivider(null);
	}

	/**
	 * Installs refreshSoundListener as the pull event listener when enabled; otherwise it removes
	 * any pull event listener.
	 */
	private void setupRefreshSoundListener(boolean enable) {
		if (enable) {
			pullRefreshListView.setOnPullEventListener(refreshSoundListener);
		} else {
			pullRefreshListView.setOnPullEventListener(null);
		}

	}

	/**
	 * Example: with 40 real rows and pageSize 20, the next page is 40 to 59, while isInit resets
	 * to 1 to 19. getRealCount is read from the adapter, so an adapter must be set first.
	 */
	final void setLoadIndex(boolean isInit) {
		if (isInit) {
			startIndex = initStartIndex;
			endIndex = initEndIndex;
		} else {
			startIndex = adapter.getRealCount();
			endIndex = startIndex + pageSize - 1;
		}
	}
}
