/*
 * Handles the reply to a verification-code request for FindPasswordActivity. When a code was
 * created it shows a toast, blocks further requests and starts a CountdownThread bound to the
 * activity, whose finish callback re-enables requests. Every path ends by hiding the activity's
 * loading state.
 */
package com.talrera.common.module.login;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.login.bean.VerifycodeResults;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

class FindPasswordCodeListener implements XMPPUtils.OnIQRespondListener {

    final FindPasswordActivity activity;

    FindPasswordCodeListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRespond(String fromJID, BaseIQResults entity) {
        // The cast requires the reply entity to be a VerifycodeResults; any other type throws
        // ClassCastException here.
        handleVerifyCodeResult(fromJID, (VerifycodeResults) entity);
    }

    public void handleVerifyCodeResult(String fromJID, VerifycodeResults results) {
        if (results.isCreated()) {
            activity.showToast(R.string.verficode_tips);
            // Cleared before the countdown starts, so taps are ignored until OnCountdownFinish
            // sets it back.
            activity.codeSendAllowed = false;
            CountdownThread countdownThread = new CountdownThread();
            countdownThread.setActivity(activity);
            countdownThread.start();
        } else {
            activity.showToast(R.string.verficode_tips_fail);
        }
        activity.hideContent();
    }

    @Override
    public void OnError(String fromJID, XMPPError error) {
        activity.showToast(R.string.verficode_tips_fail);
        activity.hideContent();
    }

}
