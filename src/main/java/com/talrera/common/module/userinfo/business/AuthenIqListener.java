package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.AuthenStatusNotify;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Passes the reply of a photo authentication commit or status query (the state and the photo) or
 * the XMPP error to the ResultCallback.
 */
class AuthenIqListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback<AuthenStatusNotify> callback;

    AuthenIqListener(ResultCallback<AuthenStatusNotify> callback) {
        this.callback = callback;
    }

    @Override
    public void onRespond(String jid, BaseIQResults data) {
        callback.onSuccess((AuthenStatusNotify) data);
    }

    @Override
    public void OnError(String jid, XMPPError xmppError) {
        callback.onError(xmppError);
    }
}
