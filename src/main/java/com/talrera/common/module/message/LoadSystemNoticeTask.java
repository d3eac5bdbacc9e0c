/*
 * Background Runnable that reads the activity's current page of system notices from the local
 * database and posts that list as what=1 to the activity's handler, whose what=1 case
 * SystemNoticeHandler implements.
 */
package com.talrera.common.module.message;

import android.os.Message;

import com.talrera.common.application.TalreraApplication;

class LoadSystemNoticeTask implements Runnable {
	final SystemNoticeActivity activity;
	LoadSystemNoticeTask(SystemNoticeActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = TalreraApplication.getLocalTalrera().getDatabaseUtil()
				.loadSystemNotices(activity.page);
		activity.handler.sendMessage(msg);
	}
}
