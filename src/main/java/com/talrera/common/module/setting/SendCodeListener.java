/*
 * On a successful send of a phone verification code, tells the user, blocks further requests by
 * clearing canGetVerCode, and starts a CountdownThread bound to ChangePhoneActivity. Errors show a
 * message chosen from the error's code.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class SendCodeListener implements ResultCallback<BindResults> {

    final ChangePhoneActivity activity;

    SendCodeListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindResults result) {
        // A null status throws NullPointerException here. A status other than "success" does
        // nothing, not even a toast.
        if (result.getStatus().equals("success")) {
            activity.showToast(R.string.verficode_tips);
            activity.canGetVerCode = false;
            CountdownThread thread = new CountdownThread();
            thread.setActivity(activity);
            thread.start();
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.showErrorByCode(error.getCode());
    }

}
