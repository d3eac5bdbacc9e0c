/*
 * Runnable that requests the blacklist from the SettingLogic singleton; a BlacklistCallback built
 * from this loader saves the result using its config manager.
 */
package com.talrera.common.module.setting;

import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;

class BlacklistLoader implements Runnable {

	final UserConfigManeger userConfigManager;

	BlacklistLoader(UserConfigManeger userConfigManager) {
		this.userConfigManager = userConfigManager;
	}

	@Override
	public void run() {
		try {
			Singletons.getInstance(SettingLogic.class).blacklist(
					new BlacklistCallback(this));
		} catch (NoNetworkException e) {
			e.printStackTrace();
		}
	}

}
