/*
 * Reacts to the result of a like request for a VcardActivity. A non-null result marks the activity
 * as loved, and a failure shows a toast only for error code 602.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.friends.bean.LikeResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class VcardLikeCallback implements com.talrera.common.module.common.callback.ResultCallback<LikeResults> {

    final VcardActivity activity;

    VcardLikeCallback(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LikeResults results) {
        if (null == results) {
            return;
        }
        this.activity.setLoveState(true);
    }

    @Override
    public void onError(XMPPError error) {
        // Every other error code is dropped without feedback.
        if (error.getCode() == 602) {
            this.activity.showToast(R.string.black_follow_tips);
        }
    }
}
