/*
 * Handles the password reset result for GetPasswordActivity. A status of exactly "success" shows a
 * success toast, logs out, finishes all tracked activities, clears the cached vcard and opens the
 * login screen. Any other status shows a failure toast. An error only hides the loading content,
 * with no message.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.module.setting.bean.GetPasswordResult;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

class ResetPasswordListener implements ResultCallback<GetPasswordResult> {

    final GetPasswordActivity activity;

    ResetPasswordListener(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetPasswordResult result) {
        activity.hideContent();
        // The literal is on the left, so a null status counts as failure instead of throwing.
        if ("success".equals(result.getStatus())) {
            activity.showToast(activity.getString(R.string.set_password_succes_tips));
            XMPPUtils.logout();
            ActivityCollector.getInstance().finishAll();
            TalreraApplication.getLocalTalrera().setVcard(null);
            activity.openActivity(LoginOrRegisterActivity.class);
            activity.finish();
        } else {
            activity.showToast(activity.getString(R.string.set_password_fail_tips));
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
    }
}
