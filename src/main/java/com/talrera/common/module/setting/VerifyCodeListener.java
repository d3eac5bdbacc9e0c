/*
 * Handles a verification code request for GetPasswordActivity. When the result reports the code as
 * created, it tells the user, clears canGetVerCode and starts a CountdownThread bound to the
 * activity. A not-created result and any error show the same failure toast. Loading content is not
 * touched here.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.login.bean.VerifycodeResults;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class VerifyCodeListener implements ResultCallback<VerifycodeResults> {

    final GetPasswordActivity activity;

    VerifyCodeListener(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VerifycodeResults result) {
        if (result.isCreated()) {
            activity.showToast(R.string.verficode_tips);
            activity.canGetVerCode = false;
            CountdownThread thread = new CountdownThread();
            thread.setActivity(activity);
            thread.start();
        } else {
            activity.showToast(R.string.verficode_tips_fail);
        }

    }

    @Override
    public void onError(XMPPError error) {
        activity.showToast(R.string.verficode_tips_fail);
    }

}
