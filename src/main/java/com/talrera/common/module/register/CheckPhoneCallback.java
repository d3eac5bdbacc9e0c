/*
 * Reacts to the result of a phone-number registration check. A number that is already registered
 * gets a toast and the loading view hidden. Otherwise the activity moves on to requesting a verify
 * code. An error only hides the loading view.
 */
package com.talrera.common.module.register;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.register.bean.CheckPhoneResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * 
 * Call back after checking the phone number.
 * 
 */
class CheckPhoneCallback implements ResultCallback<CheckPhoneResults> {
	/**
	 * For access to fields of outer class.
	 */
	final RegisterByPhoneActivity activity;

	CheckPhoneCallback(RegisterByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CheckPhoneResults data) {
		if (data.isRegistered()) {
			activity.showToast(R.string.phone_registered);
			activity.hideContent();
		} else {
			// Reads the activity's phoneNumber field when the callback runs, so that field must
			// still hold the number that was checked.
			activity.requestVerifyCode(activity.phoneNumber);
		}
	}

	@Override
	public void onError(XMPPError error) {
		activity.hideContent();
	}

}
