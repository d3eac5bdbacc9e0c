/*
 * Handles the server's reply to the profile-completion submission. A non-null response stores the
 * chosen gender on the cached user, opens the main screen and finishes with RESULT_OK. An error
 * shows its code and message in a toast, and both paths end by hiding the progress content.
 */
package com.talrera.common.module.register;

import android.app.Activity;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.main.MainActivity;
import com.talrera.common.xmpp.core.User;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class CompleteDataIQListener implements XMPPUtils.OnIQRespondListener<BaseIQResults> {
	final CompleteUserDataActivtiy activity;

	CompleteDataIQListener(CompleteUserDataActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onRespond(String from, BaseIQResults response) {
		// With a null response the activity stays open and the only effect is that the progress
		// content is hidden.
		if (response != null) {
			User user = XMPPConnection.getUser();
			if (user != null) {
				user.setSex(activity.gender);
				XMPPConnection.saveUserInfo(user);
			}
			activity.openActivity(MainActivity.class);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		activity.hideContent();
	}

	@Override
	public void OnError(String requestedID, XMPPError error) {
		if (error != null) {
			int code = error.getCode();
			activity.showToast("错误  code = " + code + " message = " + error.getMessage());
		}
		activity.hideContent();
	}
}
