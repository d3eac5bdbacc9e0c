/*
 * Turns the server's status reply into at most one toast on the activity, and errors are ignored.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.bean.VauthEnum;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.AuthenStatusNotify;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * Shows the state of the photo authentication sent earlier (not authenticated, authenticated, or
 * under review).
 */
class AuthenStatusCallback implements ResultCallback<AuthenStatusNotify> {
    final AuthenOnePhotoActivity activity;

    AuthenStatusCallback(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AuthenStatusNotify result) {
        // valueOf needs the status string to match a VauthEnum constant name exactly. Any other
        // string, or null, throws here before the checks below are reached.
        VauthEnum status = VauthEnum.valueOf(result.getStatus());
        if (status == VauthEnum.vauthed) {
            activity.showToast(R.string.vauthed);
        } else if (status == VauthEnum.vauthing) {
            activity.showToast(R.string.vauthing);
        } else if (status == VauthEnum.unVauth) {
            activity.showToast(R.string.unvauth);
        }
    }

    /**
     * Empty, so a failed status query shows the user nothing.
     */
    @Override
    public void onError(XMPPError error) {
    }
}
