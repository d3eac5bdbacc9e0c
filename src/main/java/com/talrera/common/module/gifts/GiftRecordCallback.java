/*
 * Applies one page of gift records to GiftsRecordActivity and ends whichever list states the
 * request started. The activity passes refresh as replaceList, loadmore as clearOld and
 * showLoading as endLoading. So a pull refresh completes the refresh header and replaces the rows,
 * a load-more stops the footer and appends, and the first load hides the loading view. onError
 * ends the same states without touching the rows or the tip.
 */
package com.talrera.common.module.gifts;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gifts.bean.GiftRecordResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class GiftRecordCallback implements ResultCallback<GiftRecordResults> {
	private final boolean replaceList;
	private final boolean clearOld;
	final GiftsRecordActivity galleryActivity;
	private final boolean showEmptyTip;
	private final boolean endLoading;

	GiftRecordCallback(GiftsRecordActivity galleryMeFragment, boolean replaceList, boolean clearOld,boolean showEmptyTip,boolean endLoading) {
		this.galleryActivity = galleryMeFragment;
		this.replaceList = replaceList;
		this.clearOld = clearOld;
		this.showEmptyTip = showEmptyTip;
		this.endLoading =endLoading;
	}

	@Override
	public void onSuccess(GiftRecordResults galleryMeResults) {
		// A null result or null item list changes no rows and no tip; only the loading view may
		// still be hidden below.
		if (galleryMeResults !=null && galleryMeResults.getItems()!=null) {
			if (galleryMeResults.getItems().size() == 0) {
				if(replaceList){
				galleryActivity.listView.onRefreshComplete();
				galleryActivity.adapter.replaceList(galleryMeResults.getItems());}
				if(clearOld)
					galleryActivity.listView.stopLoadmore();
				// With no rows, the tip appears only when the request asked for it; otherwise any
				// earlier tip is hidden, as after a refresh that emptied the list.
				if(showEmptyTip){
				galleryActivity.showTip(galleryActivity.getString(R.string.my_gif_is_empty),galleryActivity.getResources().getDrawable(R.drawable.blankpage_gift));}else{
				galleryActivity.hideTip();
				}
			} else {
				galleryActivity.hideTip();
				if(clearOld)
					galleryActivity.listView.stopLoadmore();
				// Non-empty pages replace the rows on a refresh and are otherwise appended after
				// the existing ones.
				if(replaceList){
					galleryActivity.listView.onRefreshComplete();
					galleryActivity.adapter.replaceList(galleryMeResults.getItems());}
					else
					galleryActivity.adapter.addListAtEnd(galleryMeResults.getItems());
			}
		}
		if(endLoading)
		galleryActivity.hideLoading();
	}

	@Override
	public void onError(XMPPError error) {
		// Each flag ends only the state its own request started, so a failed load-more leaves the
		// refresh header alone.
		if(replaceList)
			galleryActivity.listView.onRefreshComplete();
		if(clearOld)
			galleryActivity.listView.stopLoadmore();
		if(endLoading)
		galleryActivity.hideLoading();
	}
}
