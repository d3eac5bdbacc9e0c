/*
 * Shows the users matching the filter conditions passed in the launching intent, fetched ten at a
 * time through DiscoverLogic.getFilterData into a pull-to-refresh list that can load more.
 * initBaseState creates the adapter and the condition map. initWidgets then fills the map from the
 * intent extras, sets up the list and starts the first load with a progress dialog.
 * FilterResultCallback receives the refresh, load-more and progress flags of each request.
 * onEventMainThread redraws the list or marks an item as liked.
 */
package com.talrera.common.module.discover;

import static com.talrera.common.module.discover.DiscoverLogic.FILTER_BODYPARTY;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_CITY;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_CUP;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_MAXAGE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_MINAGE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_PROVINCE;
import static com.talrera.common.module.discover.DiscoverLogic.FILTER_VAUTHED;

import android.content.Intent;

import com.talrera.common.module.discover.adapter.DiscoverFindAdapter;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.event.BaseEvent;
import com.talrera.common.module.event.EventMessage;
import com.talrera.common.module.event.ItemLikeEvent;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.reliao.R;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能：筛选结果
 *
 */
public class FilterResultActivity extends BaseTitleActivity implements
		PullToRefreshListview.RefreshListener, LoadmoreListview.LoadmoreListener {

	public static final String SEARCH_KEYWORDS = "search_keywords";

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_discover_find;
	}

	PullToRefreshListview listView;
	DiscoverFindAdapter adapter;
	/**
	 * Checked by onLoadmore before asking for another page; starts false.
	 */
	boolean hasMore;
	private Map<String, String> filterParams;

	@Override
	protected void initWidgets() {
		super.initWidgets();
		// Relies on initBaseState having created filterParams before this runs.
		readFilterFromIntent();
		setTitleRes(R.string.filter);

		listView = (PullToRefreshListview) findViewById(R.id.lv_discover_find);
		setupListView();
		loadData(true,false,false);
	}

	@Override
	protected void initBaseState() {
		super.initBaseState();
		// Created here because initWidgets reads both the adapter and the map as soon as it runs.
		adapter = new DiscoverFindAdapter(this);
		filterParams = new HashMap<>();
	}

	/**
	 * 获取筛选参数
	 */
	private void readFilterFromIntent() {
		Intent it = getIntent();
		// Only extras that are present are copied, so conditions cleared on the filter screen
		// never reach the request.
		if (it.hasExtra(FILTER_BODYPARTY)) {    // 部位
			filterParams.put(FILTER_BODYPARTY, it.getStringExtra(FILTER_BODYPARTY));
		}
		if (it.hasExtra(FILTER_CUP)) {   // 罩杯
			filterParams.put(FILTER_CUP, it.getStringExtra(FILTER_CUP));
		}
		if (it.hasExtra(FILTER_CITY)) {   // 城市
			filterParams.put(FILTER_CITY, it.getStringExtra(FILTER_CITY));
		}
		if (it.hasExtra(FILTER_MAXAGE)) {   // 年龄最大值
			filterParams.put(FILTER_MAXAGE, it.getStringExtra(FILTER_MAXAGE));
		}
		if (it.hasExtra(FILTER_MINAGE)) {   // 年龄最小值
			filterParams.put(FILTER_MINAGE, it.getStringExtra(FILTER_MINAGE));
		}
		if (it.hasExtra(FILTER_PROVINCE)) {   // 省份
			filterParams.put(FILTER_PROVINCE, it.getStringExtra(FILTER_PROVINCE));
		}
		if (it.hasExtra(FILTER_VAUTHED)) {   // 是否认证用户
			filterParams.put(FILTER_VAUTHED, it.getStringExtra(FILTER_VAUTHED));
		}
	}

	/**
	 * 初始化listview
	 */
	private void setupListView() {
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLoadmoreListener(this);
		listView.setupLoadmore();
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws on return so that changes made on other screens show in the rows.
		adapter.notifyDataSetChanged();
	}

	private void loadData(  boolean showProgress, boolean isFreshing,
							boolean isLoadmore) {
		if (showProgress) {
			showLoadingDialog();
		}

		if (isLoadmore) {
			listView.startLoadmore();
		}

		// The cursor is the last-online time of the last row, or 0 on a first load or a refresh.
		// Example: with 20 rows and isFreshing false, the time of row 19 is sent; a refresh sends
		// 0 and asks for the first page again.
		long time = 0;
		if (adapter.getCount() > 0 && !isFreshing) {
			DiscoverItem item = (DiscoverItem) adapter.getItem(adapter.getCount() - 1);
			time = item.getLastonline();
		}
		ServiceLocator.get(DiscoverLogic.class).getFilterData(time, 10, filterParams,
				new FilterResultCallback(this, isFreshing, isLoadmore, showProgress));
	}


	@Override
	public void onRefresh() {
		loadData( false, true, false);
	}

	@Override
	public void onLoadmore(int pos) {
		// Without more data the list only shows a toast; nothing is requested.
		if(hasMore){
			loadData(false, false,true);
		}else{
			showToast(R.string.filter_no_data_more);
		}
	}

	public void onEventMainThread(BaseEvent event) {
		if (event == null) {
			return;
		}
		// Only type 6 messages redraw the list.
		if (event instanceof EventMessage
				&& ((EventMessage) event).getType() == 6) {
			adapter.notifyDataSetChanged();
		}
		if(event instanceof ItemLikeEvent){
			ItemLikeEvent likeEvent = (ItemLikeEvent) event;
			// Position -1 carries no row, so it is skipped; otherwise that row is marked as liked
			// today and handed back to the adapter.
			if(likeEvent.getPosition()!=-1){
				DiscoverItem item = (DiscoverItem)adapter.getItem(((ItemLikeEvent) event).getPosition());
				item.setTodaylikestatus(1);
				adapter.update(item);
			}
		}
	}
}
