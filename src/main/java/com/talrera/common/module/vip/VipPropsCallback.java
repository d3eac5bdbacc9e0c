/*
 * Stores a props reply on VipActivity and appends its descriptions to the list. A reply lacking
 * descriptions, or an error, leaves both untouched, so the open buttons then pass null.
 */
package com.talrera.common.module.vip;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.xmpp.packet.XMPPError;

class VipPropsCallback implements ResultCallback<PropsResult> {

	final VipActivity activity ;

	VipPropsCallback(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PropsResult result) {

		if (result != null && result.getPropdesc() != null) {
			activity.propsResult = result;
			activity.descAdapter.addListAtEnd(result.getPropdesc());
		}
	}

	@Override
	public void onError(XMPPError error) {

	}

}
