/*
 * Receives the user's own Vcard fetched by WhoLikeMeActivity.loadVcardIfNeeded. It stores the card
 * on the activity and the application, then has updateVipState choose between the like list and
 * the VIP prompt; onError does nothing.
 */
package com.talrera.common.module.message;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardCallback implements ResultCallback<Vcard>{
	final WhoLikeMeActivity activity;
	VcardCallback(WhoLikeMeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(Vcard result) {
		activity.vcard = result;
		TalreraApplication.getLocalTalrera().setVcard(result);
		activity.updateVipState();
	}

	@Override
	public void onError(XMPPError error) {
		
	}
}
