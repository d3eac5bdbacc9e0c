/*
 * Applies one bill history page to ConsumeRecordActivity. The flags come from the request that
 * made it: reset ends a pull-to-refresh and replaces the list, stopRefresh ends a load-more,
 * showEmptyTip chooses between the empty tip and hiding the tip, and showLoading hides the spinner
 * that request showed.
 */
package com.talrera.common.module.gold;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gold.bean.BillRecordResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * @FileName: com.talrera.common.module.gold.BillResultsCallback.java
 */
class BillResultsCallback implements ResultCallback<BillRecordResults> {

	final ConsumeRecordActivity activity;
	private final boolean reset;
	private final boolean stopRefresh;
	private final boolean showEmptyTip;
	private final boolean showLoading;

	BillResultsCallback(ConsumeRecordActivity activity, boolean reset, boolean stopRefresh, boolean showEmptyTip, boolean showLoading) {
		this.activity = activity;
		this.reset = reset;
		this.stopRefresh = stopRefresh;
		this.showEmptyTip = showEmptyTip;
		this.showLoading = showLoading;
	}

	@Override
	public void onSuccess(BillRecordResults billResults) {
		// A null result or null item list skips every list and indicator update; only the spinner
		// step at the end still runs.
		if(billResults != null && billResults.getItems() != null) {
			// An empty page changes only indicators and the tip; the adapter keeps its rows, so an
			// empty refresh leaves the old rows shown.
			if(billResults.getItems().size() == 0) {
				if(reset) {
					activity.listView.onRefreshComplete();
				}
				if(stopRefresh ) {
					activity.listView.onLoadMoreComplete();
				}
				if(showEmptyTip) {
					activity.showTip(activity.getString(R.string.no_consumer_record), activity.getResources().getDrawable(R.drawable.blankpage_news));
				}else {
					activity.hideTip();
				}
				}else{
					if(stopRefresh) {
						activity.listView.onLoadMoreComplete();
					}
					if(reset){
						activity.listView.onRefreshComplete();
						activity.adapter.replaceList(billResults.getItems());
					}else {
						activity.adapter.addListAtEnd(billResults.getItems());
					}
				}
			}
			if(showLoading)activity.hideLoading();
		}

	@Override
	public void onError(XMPPError xmppError) {
		// Errors finish the running gesture and hide the spinner, only if this request showed it.
		if(reset) {
			activity.listView.onRefreshComplete();
		}
		if(stopRefresh) {
			activity.listView.onLoadMoreComplete();
		}
		if(showLoading)activity.hideLoading();
	}
}
