package com.talrera.common.module.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;

/**
 * Heard on "com.talrera.common.action.login_success" (extra "user", the logged-in
 * xmpp.core User): saves the user's jid and opens that user's database off the main thread, and
 * loads the user's own vcard for the application, which the screens read.
 */
public class LoginSuccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getSerializableExtra("user") != null) {
            new Thread(new LoginSuccessTask(this, intent)).start();
            try {
                Singletons.getInstance(UserInfoLogic.class).getVcard(new OwnVcardCallback());
            } catch (NoNetworkException e) {
                e.printStackTrace();
            }
        }
    }
}
