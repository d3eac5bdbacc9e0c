/*
 * Handles the reply to a registration IQ. On success it broadcasts the register-success action and
 * passes the reply and login type to the callback. On an error it shows a toast for the known
 * codes 500 to 504, reports the failure to the callback and hides progress.
 */
package com.talrera.common.module.register;

import android.content.Intent;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.register.bean.RegisterResults;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class RegisterResultListener implements XMPPUtils.OnIQRespondListener {

	final BaseRegisterActivity activity;
	private final RegisterCallback callback;
	private final UserAuthentication.LoginType loginType;

	RegisterResultListener(BaseRegisterActivity activity, RegisterCallback callback,
			UserAuthentication.LoginType loginType) {
		this.activity = activity;
		this.callback = callback;
		this.loginType = loginType;
	}

	@Override
	public void onRespond(String from, BaseIQResults response) {
		handleRegisterSuccess(from, (RegisterResults) response);
	}

	/**
	 * The broadcast goes out before the callback and is sent whether or not a callback was given.
	 */
	public void handleRegisterSuccess(String from, RegisterResults response) {
		Intent intent = new Intent("com.talrera.common.action_register_success");
		activity.sendBroadcast(intent);

		if (callback != null) {
			callback.onRegisterSuccess(response, loginType);
		}
	}

	@Override
	public void OnError(String requestedID, XMPPError error) {
		// These codes map to a taken nickname, a taken email, a password that is too short, a
		// taken phone number, and a phone that already has three accounts. Any other code shows no
		// toast.
		switch (error.getCode()) {
		case 500:
			activity.showToast("昵称已存在");
			break;
		case 501:
			activity.showToast("邮箱已存在");
			break;
		case 502:
			activity.showToast("密码太短");
			break;
		case 503:
			activity.showToast("电话号码已经存在");
			break;
		case 504:
			activity.showToast("该手机已经注册了3个号码");
			break;
		default:
			break;
		}
		if (callback != null) {
			callback.onRegisterFailed(error);
		}
		activity.hideContent();
	}

}
