package com.talrera.common.module.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Heard on "com.talrera.common.action.login_success" (extra "user", the logged-in
 * xmpp.core User): saves the user's jid and opens that user's database off the main thread.
 */
public class LoginSuccessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getSerializableExtra("user") != null) {
            new Thread(new LoginSuccessTask(this, intent)).start();
        }
    }
}
