/*
 * Updates VcardActivity after a follow request. A non-null result switches the button art,
 * broadcasts follow success, shows a toast, marks the vcard followed, raises its fan count by one
 * and displays it; a null result changes nothing.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.AddUserResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class FollowCallback implements ResultCallback<AddUserResults> {
	final VcardActivity activity;
	FollowCallback(VcardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(AddUserResults result) {
		if(result != null){
			activity.attentionButton.setBackgroundResource(R.drawable.othershome_focuson_icon_h);
			activity.sendBroadcast(new Intent("com.talrera.common.action_follow_success"));
			activity.showToast(R.string.follow_success);
			activity.vcard.setIsfollow(true);
			activity.vcard.setFansnum(activity.vcard.getFansnum() + 1);
			activity.fansCountText.setText(activity.vcard.getFansnum() + "");
			activity.setAttentionState(true);
		}
	}
	
	@Override
	public void onError(XMPPError error) {
		// Only error code 802 is reported to the user; other errors are ignored.
		if(error.getCode() == 802){
			activity.showToast(R.string.black_follow_tips);
		}
	}
}
