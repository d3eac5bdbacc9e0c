/*
 * Opens MineGoldsActivity when the dialog reports onCancel; VipOpenActivity.showChargeDialog
 * passes it as the dialog's callback when the user's gold is too low.
 */
package com.talrera.common.module.vip;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils.CancelCallback;

class ChargeDialogListener implements CancelCallback {

	final VipOpenActivity activity ;

	ChargeDialogListener(VipOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		Intent intent = new Intent(activity, MineGoldsActivity.class);
		activity.startActivity(intent);
	}

}
