/*
 * Handles the reply to the user-points IQ sent by UserInfoLogic.getMyPoint. onRespond casts the
 * reply to PointsResults and passes it to showPoints. showPoints logs the point total and then
 * signals success with a null value. Error replies go straight to the callback.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.PointsResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PointsListener implements XMPPUtils.OnIQRespondListener {
    private final ResultCallback callback;

    PointsListener(UserInfoLogic userInfoLogic, ResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void onRespond(String from, BaseIQResults response) {
        // The cast relies on the transport producing a PointsResults for this request; any other
        // BaseIQResults subtype would throw ClassCastException here.
        showPoints(from, (PointsResults) response);
    }

    public void showPoints(String from, PointsResults response) {
        LogUtils.jLog().e("points = " + response.getPoints());
        if (this.callback != null) {
            // The points value is only logged, so callers receive null, not the points count.
            this.callback.onSuccess(null);
        }
    }

    @Override // com.talrera.common.xmpp.utils.XMPPUtils.OnIQRespondListener
    public void OnError(String from, XMPPError error) {
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }
}
