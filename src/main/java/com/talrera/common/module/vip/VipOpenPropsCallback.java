/*
 * Stores a fetched props reply on VipOpenActivity and appends its items to the list; a reply
 * without items changes nothing, and neither does an error.
 */
package com.talrera.common.module.vip;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.vip.bean.PropsResult;
import com.talrera.common.xmpp.packet.XMPPError;

class VipOpenPropsCallback implements ResultCallback<PropsResult> {

	final VipOpenActivity activity ;

	VipOpenPropsCallback(VipOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PropsResult result) {
		if (result != null && result.getItems() != null) {
			// Storing the reply keeps propsResult in step with the adapter rows that the click
			// listener reads by position.
			activity.propsResult = result;
			activity.adapter.addListAtEnd(result.getItems());
		}
	}

	@Override
	public void onError(XMPPError error) {

	}

}
