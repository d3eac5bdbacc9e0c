/*
 * Routes the photo-source dialog's buttons to VcardActivity. Take photo and album each start their
 * action and then dismiss, cancel only dismisses, and any other view id leaves the dialog open.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class PhotoDialogClickListener implements OnClickListener {
	final VcardActivity activity;
	PhotoDialogClickListener(VcardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogPlus dialog, View view) {
		switch (view.getId()) {
		case R.id.btn_take_photo:
			activity.takePhoto();
			dialog.dismiss();
			break;
		case R.id.btn_get_by_album:
			activity.pickPhoto();
			dialog.dismiss();
			break;
		case R.id.btn_cancel:
			dialog.dismiss();
			break;
		}
	}
}
