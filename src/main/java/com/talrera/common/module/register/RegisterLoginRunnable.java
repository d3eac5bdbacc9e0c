/*
 * Background step after a successful registration. It restarts the shared XMPP connection,
 * decrypts the uid and password from the registration reply with DES and the app's encrypt key,
 * and logs in by uid through the activity.
 */
package com.talrera.common.module.register;

import com.talrera.common.constant.Constant;
import com.talrera.common.module.register.bean.RegisterResults;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.core.XMPPException;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;

class RegisterLoginRunnable implements Runnable {

	final BaseRegisterActivity activity;
	private final RegisterResults response;

	RegisterLoginRunnable(BaseRegisterActivity activity, RegisterResults response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {

		XMPPConnection xmpp = XMPPUtils.getXMPPConnection();

		try {
			// A failed reconnect is only printed, and the login below still runs.
			xmpp.disconnect();
			xmpp.connect();
		} catch (XMPPException e) {
			e.printStackTrace();
		}

		final String encryptKey = Constant.getEncryptKey();
		activity.loginWithPassword(DES.decryptDES(response.getUid(), encryptKey),
				DES.decryptDES(response.getPassword(), encryptKey), UserAuthentication.LoginType.uid);
	}
}
