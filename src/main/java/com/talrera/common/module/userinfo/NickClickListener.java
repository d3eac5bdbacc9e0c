/*
 * Binds one nick-editing activity, given at construction, to a view so the view can trigger
 * submission.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

/**
 * Every click is forwarded to MotifyNickActivity.submit.
 */
class NickClickListener implements View.OnClickListener {
	final MotifyNickActivity activity;
	NickClickListener(MotifyNickActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
			activity.submit();
	}
}
