package com.talrera.common.module.gold;

import android.content.Intent;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

/**
 * Keeps the own vcard read again from the server after a charge as the local one and tells the
 * screens through the vcard change broadcast, so they show the new balance.
 */
class VcardReloadCallback implements ResultCallback<Vcard> {

	final MineGoldsActivity activity;

	VcardReloadCallback(MineGoldsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Vcard result) {
		if (result != null) {
			TalreraApplication.getLocalTalrera().setVcard(result);
			activity.sendBroadcast(new Intent("com.talrera.common.action_vcard_change"));
		}
	}

	@Override
	public void onError(XMPPError error) {
	}
}
