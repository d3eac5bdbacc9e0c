/*
 * Adapts the XMPP reply to a props query into a ResultCallback: onRespond casts the result to
 * PropsResult and forwards it, OnError forwards the error, and both do nothing when the callback
 * is null.
 */
package com.talrera.common.module.vip;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PropsIqListener  implements XMPPUtils.OnIQRespondListener {

	final PropsLogic logic ;

	private final ResultCallback<PropsResult> callback;

	PropsIqListener(PropsLogic logic, ResultCallback<PropsResult> callbacks) {
		this.logic = logic;
		this.callback = callbacks;
	}

	@Override
	public void onRespond(String packetId, BaseIQResults result) {
		// The cast relies on the IQ sent by PropsLogic.searchProps being answered with a
		// PropsResult; any other result type throws ClassCastException.
		onPropsResult(packetId, (PropsResult) result);
	}

	public void onPropsResult(String packetId, PropsResult result) {
		if (this.callback != null) {
			callback.onSuccess(result);
		}
	}

	@Override
	public void OnError(String id, XMPPError error) {
		if (this.callback != null) {
			this.callback.onError(error);
		}

	}

}
