/*
 * Confirm callback for logging out: it clears the saved login data, finishes every activity the
 * collector tracks, then opens the login or register screen through the held activity.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.core.XMPPConnection;

class LogoutListener implements DialogUtils.ConfirmCallback {
    final BaseActivity activity;

    LogoutListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        XMPPConnection.cleanLoginInfo();
        ActivityCollector.getInstance().finishAll();
        activity.openActivity(LoginOrRegisterActivity.class);
    }
}
