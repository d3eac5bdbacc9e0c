/*
 * Turns the server's answer to a phone-check IQ into calls on a typed ResultCallback. A response
 * is cast to CheckPhoneResults and passed to onSuccess, and an error is passed to onError. With a
 * null callback, both paths do nothing.
 */
package com.talrera.common.module.register;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.register.bean.CheckPhoneResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class CheckPhoneListener implements XMPPUtils.OnIQRespondListener {

	final PhoneCheckRequester requester;
	private final ResultCallback<CheckPhoneResults> callback;

	CheckPhoneListener(PhoneCheckRequester requester, ResultCallback<CheckPhoneResults> callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onRespond(String from, BaseIQResults response) {

		// The cast requires the reply to be a CheckPhoneResults; any other response type throws
		// ClassCastException here.
		handleCheckPhoneResults(from, (CheckPhoneResults) response);
	}

	public void handleCheckPhoneResults(String from, CheckPhoneResults response) {
		if (callback != null) {
			callback.onSuccess(response);
		}
	}

	@Override
	public void OnError(String requestedID, XMPPError error) {
		if (callback != null) {
			callback.onError(error);
		}
	}

}
