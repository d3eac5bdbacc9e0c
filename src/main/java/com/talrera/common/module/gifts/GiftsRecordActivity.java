/*
 * Lists received-gift records in a pull-to-refresh list that also loads more pages at its end.
 * Every request goes through requestRecords, whose flags choose the range and which UI states
 * GiftRecordCallback must end. offset and end are kept as fields but are recomputed before each
 * request.
 */
package com.talrera.common.module.gifts;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.module.gifts.adapter.GiftsRecordAdapter;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.ui.view.LoadmoreListview;
import com.talrera.common.ui.view.PullToRefreshListview;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

public class GiftsRecordActivity extends BaseTitleActivity implements LoadmoreListview.LoadmoreListener, PullToRefreshListview.RefreshListener {

	GiftsRecordAdapter adapter;
	@ViewInject(R.id.lv_discover_find)
	PullToRefreshListview listView;

	private int offset;
	private int end;

	private int pageSize = 10;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_discover_find;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		setTitle(getString(R.string.txt_gift_record));
		this.initList();
	}

	private void initList() {
		listView.setOnLoadmoreListener(this);
		listView.setOnRefreshListener(this);

		adapter = new GiftsRecordAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// The first request shows the loading view and asks for the empty tip, appending from
		// offset 0.
		requestRecords(true, true, false, false);
	}

	private void requestRecords(boolean showEmptyTip, boolean showLoading, boolean refresh, boolean loadmore) {

		if (showLoading) {
			showLoading();
		}

		// A refresh restarts at 0 to pageSize; other requests continue after the held rows, for
		// example 20 to 30 with 20 rows.
		if (refresh) {
			offset = 0;
			end = pageSize;
		} else {
			offset = adapter.getCount();
			end = adapter.getCount() + pageSize;
		}

		// Load-more shows its footer state here, and the callback's clearOld flag stops it.
		if (loadmore)
			listView.startLoadmore();

		GiftApi giftApi = Singletons.getInstance(GiftApi.class);
		// The callback's flag order differs from this method's: it takes refresh, loadmore,
		// showEmptyTip, then showLoading.
		giftApi.requestGiftRecords(offset, end, new GiftRecordCallback(this, refresh, loadmore, showEmptyTip, showLoading));
	}

	@Override
	public void onLoadmore(int loadmorePage) {
		// The page number is ignored, and the range comes from the adapter count instead.
		requestRecords(false, false, false, true);
	}

	@Override
	public void onRefresh() {
		requestRecords(false, false, true, false);
	}

}
