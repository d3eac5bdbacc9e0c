/*
 * Routes taps in the avatar source dialog. The camera and album buttons start the matching
 * activity action and then close the dialog, and cancel only closes it. Any other view id is
 * ignored and the dialog stays open.
 */
package com.talrera.common.module.register;

import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class PhotoDialogClickListener implements OnClickListener {

	final CompleteUserDataActivtiy activity;

	PhotoDialogClickListener(CompleteUserDataActivtiy activity) {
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
			activity.pickFromGallery();
			dialog.dismiss();
			break;

		case R.id.btn_cancel:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
