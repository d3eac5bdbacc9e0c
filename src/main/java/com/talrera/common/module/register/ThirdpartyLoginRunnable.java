/*
 * Logs an existing third-party user in off the main thread. It restarts the shared XMPP
 * connection, decrypts the uid and password from the check reply with DES and the given key, and
 * calls the activity's loginWithPassword by uid.
 */
package com.talrera.common.module.register;

import com.talrera.common.module.register.bean.CheckThirdpartyResults;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.core.XMPPException;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;

class ThirdpartyLoginRunnable implements Runnable {

	final ThirdpartyCheckListener checkListener;
	private final CheckThirdpartyResults response;
	private final String encryptKey;

	ThirdpartyLoginRunnable(ThirdpartyCheckListener checkListener, CheckThirdpartyResults response, String encryptKey) {
		this.checkListener = checkListener;
		this.response = response;
		this.encryptKey = encryptKey;
	}

	@Override
	public void run() {
		try {

			XMPPConnection xmpp = XMPPUtils.getXMPPConnection();

			// Disconnecting before connecting makes the login run on a newly opened connection. A
			// failure here is only printed, and the login below is still attempted.
			xmpp.disconnect();

			xmpp.connect();

		} catch (XMPPException e) {
			e.printStackTrace();
		}

		checkListener.activity.loginWithPassword(DES.decryptDES(response.getUid(), encryptKey),
				DES.decryptDES(response.getPassword(), encryptKey), UserAuthentication.LoginType.uid);
	}

}
