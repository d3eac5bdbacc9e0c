/*
 * Runnable that handles a successful login. It takes the serialized User from the Intent's "user"
 * extra and saves its jid under "userJid" in the shared preferences manager. It then commits and
 * initialises the per-user database, keyed by what VoiceUrlUtils.beforeAt returns for that jid. A
 * missing extra makes the field access throw NullPointerException.
 */
package com.talrera.common.module.server;

import android.content.Intent;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.xmpp.core.User;

class LoginSuccessTask implements Runnable {
    final LoginSuccessReceiver receiver;
    private final Intent intent;

    LoginSuccessTask(LoginSuccessReceiver receiver, Intent intent){
        this.receiver= receiver;
        this.intent = intent;
    }
    @Override
    public void run() {
        User serializableExtra = (User)intent.getSerializableExtra("user");
        TalreraApplication.getLocalTalrera().getSpManager().putString("userJid", serializableExtra.jid);
        TalreraApplication.getLocalTalrera().getSpManager().commit();
        TalreraApplication.getLocalTalrera().initDatabaseByUserId(VoiceUrlUtils.beforeAt(serializableExtra.jid));
    }
}
