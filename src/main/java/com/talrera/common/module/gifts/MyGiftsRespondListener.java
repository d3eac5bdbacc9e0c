/*
 * Hands the XMPP response for a my-gifts request to the caller's ResultCallback, casting the IQ
 * result to MyGiftResults. Errors are passed through, and a null callback drops both.
 */
package com.talrera.common.module.gifts;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gifts.bean.MyGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

@SuppressWarnings("rawtypes")
class MyGiftsRespondListener implements XMPPUtils.OnIQRespondListener {
	final GiftApi api;
	private final ResultCallback callback;

	MyGiftsRespondListener(GiftApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onRespond(String id, BaseIQResults baseIQResults) {
		// A response of any other type would fail this cast with ClassCastException.
		handleResults(id, (MyGiftResults) baseIQResults);
	}
	
	public void handleResults(String id, MyGiftResults myGiftResults) {
		if (callback != null) {
			callback.onSuccess(myGiftResults);
		}
	}

	@Override
	public void OnError(String id, XMPPError error) {
		if (callback != null) {
			callback.onError(error);
		}
	}
	
}
