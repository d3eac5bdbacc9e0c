/*
 * Reverses the follow state on VcardActivity when an unfollow succeeds: it resets the button art,
 * broadcasts unfollow success, shows a toast, clears the follow flag, lowers the fan count by one
 * and updates the attention state. Errors are ignored.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.UnfollowResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class UnfollowCallback implements ResultCallback<UnfollowResults> {
	final VcardActivity activity;

	UnfollowCallback(VcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UnfollowResults result) {
		// This runs for any result, null included.
		activity.attentionButton.setBackgroundResource(R.drawable.othershome_focuson_icon);
		activity.sendBroadcast(new Intent("com.talrera.common.action_unfollow_success"));
		activity.showToast(R.string.unfollow_success);
		activity.vcard.setIsfollow(false);
		activity.vcard.setFansnum(activity.vcard.getFansnum() - 1);
		activity.fansCountText.setText(activity.vcard.getFansnum() + "");
		
		activity.setAttentionState(false);
	}

	@Override
	public void onError(XMPPError error) {
	}
}
