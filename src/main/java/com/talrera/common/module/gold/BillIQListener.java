/*
 * Adapts the XMPP response for the bill history request into ResultCallback calls. Responses are
 * cast to BillRecordResults and passed to onSuccess, errors are passed to onError, and with a null
 * callback both paths do nothing.
 */
package com.talrera.common.module.gold;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.gold.bean.BillRecordResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * @FileName: com.talrera.common.module.gold.BillIQListener.java
 */
class BillIQListener implements XMPPUtils.OnIQRespondListener {

	final GoldLogic logic;
	/**
	 * Raw ResultCallback type, so onSuccess accepts the cast results without a generic type check.
	 */
	private final ResultCallback callback;

	BillIQListener(GoldLogic logic, ResultCallback callback) {
		this.logic = logic;
		this.callback = callback;
	}

	/**
	 * The response is cast to BillRecordResults, so this listener may only be attached to the bill
	 * history request.
	 */
	@Override
	public void onRespond(String tag, BaseIQResults results) {
		deliverResults(tag,(BillRecordResults) results);
	}

	/**
	 * Public so typed results can also be handed over directly, skipping the cast in onRespond.
	 */
	public void deliverResults(String tag, BillRecordResults results) {
		if(callback != null)callback.onSuccess(results);
	}

	@Override
	public void OnError(String tag, XMPPError error) {
		if(callback != null)callback.onError(error);
	}

}
