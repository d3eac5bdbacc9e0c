/*
 * Forwards one IQ response to a ResultCallback. onRespond casts the payload to ReportResults and
 * hands it to onSuccess, while OnError hands the XMPPError to onError. With a null callback, both
 * are no-ops.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.ReportResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class ReportResultsIqListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;
    final UserInfoLogic logic;

    ReportResultsIqListener(UserInfoLogic userInfoLogic, ResultCallback resultCallback) {
        this.logic = userInfoLogic;
        this.callback = resultCallback;
    }

    @Override
    public void onRespond(String jid, BaseIQResults data) {
        // A payload that is not a ReportResults makes this cast throw ClassCastException.
        handleReportResults(jid, (ReportResults) data);
    }

    public void handleReportResults(String jid, ReportResults rspData) {
        if (this.callback != null) {
            this.callback.onSuccess(rspData);
        }
    }

    @Override
    public void OnError(String jid, XMPPError xmppError) {
        if (this.callback != null) {
            this.callback.onError(xmppError);
        }
    }
}
