/*
 * Runs when the user confirms logout from the settings screen: it ends the XMPP session, finishes
 * all tracked activities, clears the cached vcard and opens the login screen. Unlike the password
 * listeners, it does not call activity.finish() itself.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.login.LoginOrRegisterActivity;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;

class LogoutListener implements DialogUtils.ConfirmCallback {

    final SettingActivity activity;

    LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        XMPPUtils.logout();
        ActivityCollector.getInstance().finishAll();
        TalreraApplication.getLocalTalrera().setVcard(null);
        activity.openActivity(LoginOrRegisterActivity.class);
    }

}
