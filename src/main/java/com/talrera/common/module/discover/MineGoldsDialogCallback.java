/*
 * When the dialog reports onCancel, opens MineGoldsActivity from the unlock-picture activity using
 * a plain explicit intent with no extras.
 */
package com.talrera.common.module.discover;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils;

/**
 * 我要存钱对话框回调
 * 
 */
class MineGoldsDialogCallback implements DialogUtils.CancelCallback {

	final UnlockPictureActivity activity;

	MineGoldsDialogCallback(UnlockPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		Intent intent = new Intent(activity, MineGoldsActivity.class);
		activity.startActivity(intent);
	}

}
