/*
 * Handles the reply to a verification-code request for phone binding. Success hides content, shows
 * the tips toast and sets canGetVerCode to false. It then starts a CountdownThread bound to the
 * activity. The returned BindResults is not read. Errors hide content and show a tip for the XMPP
 * error code.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class VerifyCodeCallback implements ResultCallback<BindResults>{

    final BindingPhoneActivity activity;
    VerifyCodeCallback(BindingPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindResults bindResults) {

        activity.hideContent();
        activity.showToast(R.string.verficode_tips);

        // Cleared before the countdown thread starts, so the flag is already false when it begins.
        activity.canGetVerCode = false;
        // count down before another verification code may be requested
        CountdownThread c = new CountdownThread();
        c.setActivity(activity);
        c.start();
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        activity.showErrorTip(error.getCode());
    }
}
