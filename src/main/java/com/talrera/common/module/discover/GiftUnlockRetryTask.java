/*
 * Delayed task that tells the unlock-picture activity to show its no-gold dialog, reaching it
 * through the dialog listener and that listener's parent callback.
 */
package com.talrera.common.module.discover;

/**
 * 显示金币不足对话框的任务
 * 
 */
class GiftUnlockRetryTask implements Runnable {

	final GiftUnlockDialogClickListener parent;

	GiftUnlockRetryTask(GiftUnlockDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.clickListener.activity.showNoGoldDialog();
	}

}
