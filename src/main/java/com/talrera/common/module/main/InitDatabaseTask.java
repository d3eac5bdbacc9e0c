/*
 * Opens the per-user database for MainActivity from the saved user JID, falling back to the
 * current XMPP user's JID when none is stored.
 */
package com.talrera.common.module.main;

import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.xmpp.core.XMPPConnection;

/**
 * init database
 */
class InitDatabaseTask implements Runnable {

    final MainActivity activity;

    InitDatabaseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //user's jid
        String userJid = TalreraApplication.getLocalTalrera().getSpManager().getString("userJid", XMPPConnection.getUser() != null ? XMPPConnection.getUser().getJid() : "");

        // With no stored JID and no logged-in user, the value is empty and nothing is opened;
        // otherwise the ID passed is derived from the JID by VoiceUrlUtils.beforeAt.
        if (!TextUtils.isEmpty(userJid)) {
            TalreraApplication.getLocalTalrera().initDatabaseByUserId(VoiceUrlUtils.beforeAt(userJid));
        }
    }
}
