/*
 * Runnable that builds a vcard request IQ for one jid and sends it, with the answer reaching the
 * given callback through VcardRequestListener. A missing network is reported to the same callback
 * as XMPPError.noNetwork().
 */
package com.talrera.common.module.userinfo.business;

import android.text.TextUtils;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.ReqVcardParams;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class VcardRequestTask implements Runnable {
    private final String jid;
    private final ResultCallback callback;
    final UserInfoLogic logic;

    VcardRequestTask(UserInfoLogic userInfoLogic, String str, ResultCallback resultCallback) {
        this.logic = userInfoLogic;
        this.jid = str;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        ReqVcardParams params = new ReqVcardParams();
        params.setXmlns("jabber:iq:vcard");
        // A jid without @ goes through VoiceUrlUtils.normalizeSuffix first; an empty or null jid
        // requests the connection's own jid instead.
        if (!TextUtils.isEmpty(this.jid)) {
            String target = this.jid;
            if (!target.contains("@")) {
                target = VoiceUrlUtils.normalizeSuffix(target);
            }
            params.setJid(target);
        } else {
            params.setJid(XMPPUtils.getXMPPConnection().getJid());
        }
        try {
            // Each run creates a new VcardRequestListener bound to this task and callback.
            XMPPUtils.sendIQ(params, new VcardRequestListener(this, this.callback), "vcard.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(XMPPError.noNetwork());
            }
        }
    }
}
