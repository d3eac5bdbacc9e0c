/*
 * Click handler that runs the profile-completion activity's submit step, whatever view it is
 * attached to.
 */
package com.talrera.common.module.register;

import android.view.View;

class CompleteDataClickListener implements View.OnClickListener {

	final CompleteUserDataActivtiy activity;

	CompleteDataClickListener(CompleteUserDataActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
