/*
 * Forwards one IQ response to a ResultCallback. onRespond casts the payload to BindResults and
 * passes it to onSuccess, and OnError passes the XMPPError to onError. With a null callback, both
 * paths do nothing.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class BindResultsIqListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;
    final UserInfoLogic logic;

    BindResultsIqListener(UserInfoLogic userInfoLogic, ResultCallback resultCallback) {
        this.logic = userInfoLogic;
        this.callback = resultCallback;
    }

    @Override
    public void onRespond(String jid, BaseIQResults data) {
        // The cast throws ClassCastException if the response payload is not a BindResults.
        handleBindResults(jid, (BindResults) data);
    }

    public void handleBindResults(String jid, BindResults rspdata) {
        if (this.callback != null) {
            this.callback.onSuccess(rspdata);
        }
    }

    @Override
    public void OnError(String jid, XMPPError xmppError) {
        if (this.callback != null) {
            this.callback.onError(xmppError);
        }
    }
}
