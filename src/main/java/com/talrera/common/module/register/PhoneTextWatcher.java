/*
 * Runs after each edit of the phone field and toggles the activity's deleteButton. The other two
 * callbacks do nothing.
 */
package com.talrera.common.module.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the delete button of the phone input only while the input holds text.
 */
class PhoneTextWatcher implements TextWatcher {

	final RegisterByPhoneActivity activity;

	PhoneTextWatcher(RegisterByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text is trimmed first, so input of only spaces counts as empty and hides the button.
		if (TextUtils.isEmpty(s.toString().trim())) {
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
			activity.deleteButton.setVisibility(View.INVISIBLE);
		} else {
			activity.deleteButton.setVisibility(View.VISIBLE);
		}
	}
}
