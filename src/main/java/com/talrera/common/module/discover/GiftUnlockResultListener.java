/*
 * Adapts an IQ response listener to a ResultCallback. A response is cast to GiftUnlockResults and
 * passed to onSuccess, and an error is passed to onError. A null callback turns both calls into
 * no-ops.
 */
package com.talrera.common.module.discover;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 礼物解锁图片结果监听器
 * 
 */
class GiftUnlockResultListener implements XMPPUtils.OnIQRespondListener {

	final DiscoverService service;
	private final ResultCallback callback;

	GiftUnlockResultListener(DiscoverService service, ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onRespond(String uuid, BaseIQResults iqResult) {
		// The cast throws ClassCastException if the response is any other BaseIQResults subtype.
		handleGiftUnlock(uuid, (GiftUnlockResults) iqResult);
	}

	public void handleGiftUnlock(String uuid, GiftUnlockResults results) {
		if (callback != null) {
			callback.onSuccess(results);
		}
	}

	@Override
	public void OnError(String uuid, XMPPError err) {
		if (callback != null) {
			callback.onError(err);
		}
	}

}
