/*
 * Runnable that deletes locally stored messages filed under "sys001" through the application's
 * database helper.
 */
package com.talrera.common.module.message;

import com.talrera.common.application.TalreraApplication;

class ClearSystemNoticeTask implements Runnable {

	final SystemNoticeActivity activity;
	ClearSystemNoticeTask(SystemNoticeActivity activity){
		this.activity = activity;
	};
	@Override
	public void run() {
		TalreraApplication.getLocalTalrera().getDatabaseUtil().clearMessages("sys001");
	}
}
