/*
 * Passes the result of a vcard IQ to a ResultCallback. A Vcard payload goes to onSuccess and an
 * XMPPError goes to onError; with a null callback, nothing is reported.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class VcardFetchListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;
    final UserInfoLogic logic;

    VcardFetchListener(UserInfoLogic userInfoLogic, ResultCallback resultCallback) {
        this.logic = userInfoLogic;
        this.callback = resultCallback;
    }

    @Override
    public void onRespond(String jid, BaseIQResults data) {
        // The cast throws ClassCastException if the response payload is not a Vcard.
        handleVcard(jid, (Vcard) data);
    }

    public void handleVcard(String jid, Vcard rspVcard) {
        if (this.callback != null) {
            this.callback.onSuccess(rspVcard);
        }
    }

    @Override
    public void OnError(String jid, XMPPError xmppError) {
        if (this.callback != null) {
            this.callback.onError(xmppError);
        }
    }
}
