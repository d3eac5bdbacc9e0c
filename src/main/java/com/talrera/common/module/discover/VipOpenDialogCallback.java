/*
 * When the VIP message dialog reports onCancel, starts VipOpenActivity from the unlock-picture
 * activity, which it reaches through the click listener that created this callback.
 */
package com.talrera.common.module.discover;

import android.content.Intent;

import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.utils.dialog.DialogUtils;

/**
 * vip开通对话回调
 * 
 */
class VipOpenDialogCallback implements DialogUtils.CancelCallback {
	final VipOpenClickListener parent;

	VipOpenDialogCallback(VipOpenClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel() {
		Intent intent = new Intent(parent.activity, VipOpenActivity.class);
		parent.activity.startActivity(intent);
	}

}
