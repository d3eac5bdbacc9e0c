/*
 * Background login task for the register screens. It reconnects the shared XMPP connection, logs
 * in with the given credentials and login type, and then routes the user by the result. On success
 * it finishes this activity and every collected activity, then opens either the profile-completion
 * screen (when the user's forceprefectinfo flag is set) or the main screen. On failure it finishes
 * the activity and shows a failure toast.
 */
package com.talrera.common.module.register;

import android.app.Activity;
import android.content.Intent;

import com.talrera.common.module.main.MainActivity;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.xmpp.core.User;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.core.XMPPException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

class LoginRunnable implements Runnable {

	final BaseRegisterActivity activity;
	private final String username;
	private final String password;
	private final UserAuthentication.LoginType loginType;

	LoginRunnable(BaseRegisterActivity activity, String username, String password,
			UserAuthentication.LoginType loginType) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.loginType = loginType;

	}

	@Override
	public void run() {

		XMPPConnection xmpp = XMPPUtils.getXMPPConnection();

		try {
			if (xmpp.isAuthenticated()) {
				activity.showToast("已经登录");
				return;
			}

			// An existing connection that is not authenticated is dropped, so the login always
			// starts from a fresh connect.
			if (xmpp.isConnected()) {
				xmpp.disconnect();
			}

			xmpp.connect();

			xmpp.login(username, password, loginType);

		} catch (XMPPException e) {
			e.printStackTrace();
			activity.showToast(e.getMessage());
		} finally {
			// This also runs on the early already-logged-in return, so the progress content is
			// hidden on every path out of the try.
			activity.hideContent();
		}

		if (xmpp.isAuthenticated()) {
			activity.showToast(activity.getString(R.string.login_success));
			User user = XMPPConnection.getUser();
			if (user != null && user.forceprefectinfo) {
				activity.setResult(Activity.RESULT_OK);
			}
			activity.finish();
			ActivityCollector.getInstance().finishAll();
			if (user != null && user.forceprefectinfo) {
				Intent intent = new Intent(activity, CompleteUserDataActivtiy.class);
				intent.putExtra("type", activity.currentRegisterType);
				activity.startActivityForResult(intent, 10);
			} else {
				activity.openActivity(MainActivity.class);
			}
		} else {
			activity.finish();
			activity.showToast(activity.getString(R.string.login_fail));
		}
	}

}
