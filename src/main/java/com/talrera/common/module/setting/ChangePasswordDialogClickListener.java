/*
 * Handles clicks inside a DialogPlus dialog on the change-password screen. The btn_get_by_album
 * button opens GetPasswordActivity, and every click dismisses the dialog.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class ChangePasswordDialogClickListener implements OnClickListener{
	final ChangePasswordActivity activity;

	 ChangePasswordDialogClickListener(ChangePasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogPlus dialog, View view) {
		// Any other view id matches no case and only dismisses the dialog.
		switch (view.getId()) {
		case R.id.btn_get_by_album: {
			Intent intent = new Intent(activity, GetPasswordActivity.class);
			activity.startActivity(intent);
			break;
		}
		}
		dialog.dismiss();
	}
}
