/*
 * Reacts to a password change on ChangePasswordActivity. A result of 0 means success: the session
 * is logged out, every tracked activity is finished, the cached vcard is cleared and the login
 * screen opens. Errors 404 and 402 each show their own toast. Other codes and non-zero results
 * only hide the loading content.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

class ChangePasswordListener implements ResultCallback<Integer> {

    final ChangePasswordActivity activity;

    ChangePasswordListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer result) {
        activity.hideContent();
        if (result == 0) {
            activity.showToast(activity.getString(R.string.change_password_succes_tips));
            // finishAll runs before openActivity, so the login activity opened next does not exist
            // yet and is not among the activities finished.
            XMPPUtils.logout();
            ActivityCollector.getInstance().finishAll();
            TalreraApplication.getLocalTalrera().setVcard(null);
            activity.openActivity(LoginOrRegisterActivity.class);
            activity.finish();
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        if (error.getCode() == 404) {
            activity.showToast(activity.getString(R.string.change_password_erro_404));
        }

        if (error.getCode() == 402) {
            activity.showToast(activity.getString(R.string.change_password_erro_402));
        }
    }

}
