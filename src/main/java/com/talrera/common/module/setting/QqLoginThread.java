/*
 * Thread that creates the Tencent SDK instance from the "qq" share config's app id and stores it
 * on the activity. It then starts login with scope "all", passing the activity as the listener.
 */
package com.talrera.common.module.setting;

import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.tauth.Tencent;

class QqLoginThread extends Thread {
    final AccountCenterActivity activity;

    QqLoginThread(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareConfig shareCore = ShareManager.getInstance(activity).getConfig("qq");
        activity.tencent = Tencent.createInstance(shareCore.getAppId(), activity);
        activity.tencent.login(activity, "all", activity);
    }
}
