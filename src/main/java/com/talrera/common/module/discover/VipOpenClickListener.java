/*
 * Shows a centered message dialog offering to open VIP, with cancel and open labels. The first
 * callback is null, and the second is a VipOpenDialogCallback that starts VipOpenActivity.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 点击vip开通监听器
 * 
 */
class VipOpenClickListener implements View.OnClickListener {

	final UnlockPictureActivity activity;

	VipOpenClickListener(UnlockPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showMessageDialog(activity, activity.getString(R.string.open_vip_tip), activity.getString(R.string.cancel),
				activity.getString(R.string.open), DialogPlus.Gravity.CENTER, null, new VipOpenDialogCallback(this));
	}

}
