/*
 * Runnable that deletes locally stored messages filed under "favoritesLike001" through the
 * application's database helper; WhoLikeMeActivity submits it from onStart.
 */
package com.talrera.common.module.message;

import com.talrera.common.application.TalreraApplication;

class ClearLikeCacheTask implements Runnable {
	final WhoLikeMeActivity activity;
	ClearLikeCacheTask(WhoLikeMeActivity activity){
		this.activity = activity;
	};
	@Override
	public void run() {
		TalreraApplication.getLocalTalrera().getDatabaseUtil().clearMessages("favoritesLike001");
	}
}
