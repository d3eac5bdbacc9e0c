/*
 * Turns the reply to a label-change IQ into a ResultCallback outcome, and
 * UserInfoLogic.changelabel creates one per request. Any reply counts as success and reports the
 * fixed "sucess" string, while an error reply goes to the callback unchanged.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class ChangeLabelListener implements XMPPUtils.OnIQRespondListener<BaseIQResults> {
    private final ResultCallback callback;

    /**
     * Only the callback is stored, and it may be null, in which case both replies are ignored.
     */
    ChangeLabelListener(UserInfoLogic userInfoLogic, ResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void onRespond(String from, BaseIQResults response) {
        if (this.callback != null) {
            // The response body is not read, so success carries no server data.
            this.callback.onSuccess("sucess");
        }
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void OnError(String from, XMPPError error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
