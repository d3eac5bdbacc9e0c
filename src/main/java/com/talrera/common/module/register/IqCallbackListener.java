package com.talrera.common.module.register;

import com.talrera.common.module.common.StateCode;
import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Hands the reply of a RegisterLogic request (phone check, random nick, register) to its
 * IqCallback; a null callback drops it.
 */
class IqCallbackListener<T extends BaseIQResults> implements XMPPUtils.OnIQRespondListener<T> {

	final RegisterLogic logic;

	private final IqCallback<T> callback;

	IqCallbackListener(RegisterLogic logic, IqCallback<T> callback) {
		this.logic = logic;
		this.callback = callback;
	}

	@Override
	public void onRespond(String from, T result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}

	@Override
	public void OnError(String from, XMPPError error) {
		if (callback != null) {
			callback.onError(StateCode.REQUEST_CODE_FAILE, error);
		}
	}
}
