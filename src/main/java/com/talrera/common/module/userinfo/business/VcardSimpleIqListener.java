/*
 * Relays a simple vcard IQ result to a ResultCallback. The payload is cast to VcardSimpleResults
 * for onSuccess and an XMPPError goes to onError; a null callback silences both.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.VcardSimpleResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class VcardSimpleIqListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;
    final UserInfoLogic logic;

    VcardSimpleIqListener(UserInfoLogic userInfoLogic, ResultCallback resultCallback) {
        this.logic = userInfoLogic;
        this.callback = resultCallback;
    }

    @Override
    public void onRespond(String jid, BaseIQResults data) {
        // The cast throws ClassCastException when the payload is not a VcardSimpleResults.
        handleVcardSimple(jid, (VcardSimpleResults) data);
    }

    public void handleVcardSimple(String jid, VcardSimpleResults rspData) {
        if (this.callback != null) {
            this.callback.onSuccess(rspData);
        }
    }

    @Override
    public void OnError(String jid, XMPPError Error) {
        if (this.callback != null) {
            this.callback.onError(Error);
        }
    }
}
