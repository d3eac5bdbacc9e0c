/*
 * Bridges the XMPP response for a gift-record request to the caller's ResultCallback. It casts the
 * generic IQ result to GiftRecordResults and passes errors through unchanged. A null callback
 * drops both results and errors.
 */
package com.talrera.common.module.gifts;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gifts.bean.GiftRecordResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

@SuppressWarnings("rawtypes")
class GiftRecordRespondListener implements XMPPUtils.OnIQRespondListener {
	final GiftApi api;
	private final ResultCallback callback;

	GiftRecordRespondListener(GiftApi api, ResultCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onRespond(String id, BaseIQResults baseIQResults) {
		// The cast assumes this request's response is a GiftRecordResults; any other type throws
		// ClassCastException here.
		handleResults(id, (GiftRecordResults) baseIQResults);
	}
	
	public void handleResults(String id, GiftRecordResults giftRecordResults) {
		if (callback != null) {
			callback.onSuccess(giftRecordResults);
		}
	}

	@Override
	public void OnError(String id, XMPPError error) {
		if (callback != null) {
			callback.onError(error);
		}
	}
	
}
