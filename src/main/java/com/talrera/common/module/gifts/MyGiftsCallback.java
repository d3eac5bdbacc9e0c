/*
 * Puts the requested gifts into MineGiftsActivity's grid adapter. On the load that asked for it,
 * it also shows the empty tip when nothing came back and then ends the loading view.
 */
package com.talrera.common.module.gifts;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gifts.bean.MyGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class MyGiftsCallback implements ResultCallback<MyGiftResults> {

	final MineGiftsActivity activity;
	private final boolean showEmptyTip;

	MyGiftsCallback(MineGiftsActivity activity, boolean showEmptyTip) {
		this.activity = activity;
		this.showEmptyTip = showEmptyTip;
	}

	@Override
	public void onSuccess(MyGiftResults message) {
		if (message != null) {
			activity.adapter.addListAtEnd(message.getItems());
		}
		// The tip check runs after the append, so a null result and an empty list both count as
		// having no gifts.
		if (showEmptyTip && (message == null || message.getItems().size() == 0)) {
			activity.showTip(activity.getString(R.string.my_gif_is_empty), activity.getResources().getDrawable(R.drawable.blankpage_gift));
		}
		if (showEmptyTip)
			activity.hideLoading();
	}

	@Override
	public void onError(XMPPError error) {
		// Errors always hide the loading view, even when this load did not show it.
		activity.hideLoading();
	}
}
