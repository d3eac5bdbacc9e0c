/*
 * Handles a click in the gift-unlock dialog. The present button sends the offered gift when the
 * local user's gold covers its price; otherwise it schedules the no-gold dialog 500 ms later on
 * the activity's handler.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

/**
 * 解锁礼物对话框监听器
 * 
 */
class GiftUnlockDialogClickListener implements OnClickListener {
	private final GiftUnlockResults results;
	final GiftUnlockResultCallback parent;

	GiftUnlockDialogClickListener(GiftUnlockResultCallback parent, GiftUnlockResults results) {
		this.parent = parent;
		this.results = results;
	}

	@Override
	public void onClick(DialogPlus dialog, View view) {
		// The price is a string parsed with Integer.valueOf, so a non-numeric price throws
		// NumberFormatException and the dismiss below is skipped.
		if (view.getId() == R.id.btn_presented) {
			// 金币足够则赠送礼物，否则延迟提示金币不足
			if (TalreraApplication.getLocalTalrera().getVcard().getGold() >= Integer.valueOf(results.getGift().getPrice())) {
				parent.clickListener.activity.sendGift(parent.clickListener.activity.item, results.getGift());
			} else {
				Runnable runnable = new GiftUnlockRetryTask(this);
				parent.clickListener.activity.handler.postDelayed(runnable, 500);
			}
		}
		// Runs after either branch, so this dialog is already dismissed when the 500 ms task
		// fires.
		dialog.dismiss();

	}

}
