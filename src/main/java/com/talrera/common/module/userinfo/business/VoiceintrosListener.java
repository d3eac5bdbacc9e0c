/*
 * Handles the reply to the voice-intro fetch IQ sent by UserInfoLogic.getVoiceintros. onRespond
 * casts the reply to VoiceintroResults, and deliverItems passes its item list to the callback as
 * the success value. Error replies go directly to onError.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.VoiceintroResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class VoiceintrosListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;

    VoiceintrosListener(UserInfoLogic userInfoLogic, ResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void onRespond(String from, BaseIQResults response) {
        // The cast relies on the reply for this request being a VoiceintroResults; another
        // BaseIQResults subtype would throw ClassCastException here.
        deliverItems(from, (VoiceintroResults) response);
    }

    public void deliverItems(String from, VoiceintroResults response) {
        if (this.callback != null) {
            // Whatever getItems returns, null or an empty list included, is passed on without
            // checks.
            this.callback.onSuccess(response.getItems());
        }
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void OnError(String from, XMPPError error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
