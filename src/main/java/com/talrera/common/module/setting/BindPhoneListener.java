/*
 * Handles the phone binding result for ChangePhoneActivity, hiding the loading content first on
 * both paths. Success shows a confirmation toast and closes the screen. An error shows a message
 * chosen from the error's code and leaves the screen open.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class BindPhoneListener implements ResultCallback<BindResults> {

    final ChangePhoneActivity activity;

    BindPhoneListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindResults result) {
        activity.hideContent();
        activity.showToast(R.string.binding_phone_ok);
        activity.finish();
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        activity.showErrorByCode(error.getCode());
    }

}
