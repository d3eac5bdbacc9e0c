/*
 * Receives the vcard fetched by VcardLoadRunnable, then stores it on the activity and renders it;
 * both success and error hide the progress view.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardLoadCallback implements ResultCallback<Vcard> {
	final VcardLoadRunnable parent;
	VcardLoadCallback(VcardLoadRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSuccess(Vcard vcard) {
		parent.activity.vcard = vcard;
		parent.activity.renderVcard(vcard);
		parent.activity.hideContent();
	}
	
	@Override
	public void onError(XMPPError error) {
		parent.activity.hideContent();
	}
}
