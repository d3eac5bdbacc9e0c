package com.talrera.common.module.server;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

/**
 * Keeps the own vcard, loaded at login, as the application's one.
 */
class OwnVcardCallback implements ResultCallback<Vcard> {

    @Override
    public void onSuccess(Vcard result) {
        TalreraApplication.getLocalTalrera().setVcard(result);
    }

    @Override
    public void onError(XMPPError error) {
    }
}
