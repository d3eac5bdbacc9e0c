/*
 * Handles the reply to a third-party account check. If the server returns no uid, the user is
 * registered, and the register call is chosen by which of phone, email or qq is non-empty, checked
 * in that order. If a uid exists, a ThirdpartyLoginRunnable thread logs the user in with it, and
 * any error closes the activity.
 */
package com.talrera.common.module.register;

import android.text.TextUtils;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.register.bean.CheckThirdpartyResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class ThirdpartyCheckListener implements XMPPUtils.OnIQRespondListener {

	final BaseRegisterActivity activity;
	private final String phone;
	private final String userName;
	private final String email;
	private final String qq;
	private final String encryptKey;

	ThirdpartyCheckListener(BaseRegisterActivity activity, String phone, String userName, String email, String qq, String encryptKey) {
		this.activity = activity;
		this.phone = phone;
		this.userName = userName;
		this.email = email;
		this.qq = qq;
		this.encryptKey = encryptKey;
	}

	@Override
	public void onRespond(String from, BaseIQResults response) {

		handleThirdpartyCheck(from, (CheckThirdpartyResults) response);
	}

	public void handleThirdpartyCheck(String from, CheckThirdpartyResults response) {
		// A non-empty phone leads to registerByQq, email to registerByWeibo and qq to
		// registerByWeixin. When all three are empty nothing is called and the screen stays open.
		if (TextUtils.isEmpty(response.getUid())) {
			if (!TextUtils.isEmpty(phone)) {
				activity.registerByQq(userName, phone, activity);
			} else if (!TextUtils.isEmpty(email)) {
				activity.registerByWeibo(userName, email, activity);
			} else if (!TextUtils.isEmpty(qq)) {
				activity.registerByWeixin(userName, qq, activity);
			}
		} else {
			new Thread(new ThirdpartyLoginRunnable(this, response, encryptKey)).start();
		}
	}

	@Override
	public void OnError(String requestedID, XMPPError error) {
		activity.finish();
	}

}
