/*
 * Requests the vcard for the activity's userId through the UserInfoLogic singleton. The results go
 * to a VcardLoadCallback, which reaches the activity through this runnable.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;

class VcardLoadRunnable implements Runnable {
	final VcardActivity activity;
	VcardLoadRunnable(VcardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Singletons.getInstance(UserInfoLogic.class).getVcard(activity.userId, new VcardLoadCallback(this));
	}
}
