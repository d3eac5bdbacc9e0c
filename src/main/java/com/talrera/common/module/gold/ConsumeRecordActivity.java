/*
 * Lists the user's consume-type bill records in pages of ten, with pull-to-refresh and load-more.
 * Each request computes a row window, asks GoldLogic for that window, and passes a
 * BillResultsCallback carrying the request's flags. The response then ends the matching indicator
 * and either replaces or extends the adapter.
 */
package com.talrera.common.module.gold;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.gold.adapter.ConsumeRecordAdapter;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class ConsumeRecordActivity extends BaseTitleActivity implements LoadmoreListview.LoadmoreListener, PullToRefreshListview.RefreshListener {

	@ViewInject(R.id.lv_discover_find)
	PullToRefreshListview listView;
	ConsumeRecordAdapter adapter;

	private int pageSize = 10;
	/**
	 * Row window sent with the request; end is start plus pageSize.
	 */
	private int start;
	private int end;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_discover_find;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		setTitle(getString(R.string.gold_consume_record));
		initList();
	}

	private void initList() {
		listView.setOnLoadmoreListener(this);
		listView.setOnRefreshListener(this);
		adapter = new ConsumeRecordAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// The first load shows the spinner and the empty tip without resetting; the adapter is
		// still empty, so the window is 0 to 10 anyway.
		requestRecords(true, true, false ,false);
	}

	/**
	 * Parameter order is showEmptyTip, showLoading, reset, stopRefresh, which differs from the
	 * BillResultsCallback constructor order.
	 */
	private void requestRecords(boolean showEmptyTip, boolean showLoading,boolean reset, boolean stopRefresh) {
		if (showLoading)
			showLoading();
		if(reset) {
			start = 0;
			end = pageSize;
		} else {
			// Otherwise the window starts after the rows already shown: with 20 rows the request
			// asks for 20 to 30.
			start = adapter.getCount();
			end = adapter.getCount() + pageSize;
		}
		if(stopRefresh) {
			listView.showLoadMore();
		}

		BillResultsCallback callback = new BillResultsCallback(this, reset,stopRefresh,showEmptyTip,showLoading);
		Singletons.getInstance(GoldLogic.class).getBillRecords(GoldLogic.BillType.consume, start, end, callback);
	}

	@Override
	public void onLoadmore(int currentPage) {
		// Load-more appends after current rows and ends the load-more indicator on response.
		requestRecords(false,false,false,true);
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from row 0 and replaces the list when the response has items.
		requestRecords(false, false,true,false);
	}
}
