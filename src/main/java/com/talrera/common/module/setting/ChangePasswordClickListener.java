package com.talrera.common.module.setting;

import android.view.View;

/**
 * Any click on the attached view submits the form.
 */
class ChangePasswordClickListener implements View.OnClickListener{
	final ChangePasswordActivity activity;

	 ChangePasswordClickListener(ChangePasswordActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
