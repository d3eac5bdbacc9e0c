/*
 * Receives the reply to the user-points IQ sent by XMPPTestActivity and writes the points value to
 * the log. The reply reaches onRespond, which casts it and passes it to showPoints.
 */
package com.talrera.common;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.PointsResults;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PointsRespondListener implements XMPPUtils.OnIQRespondListener {

    final XMPPTestActivity activity;

    PointsRespondListener(XMPPTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRespond(String packageId, BaseIQResults results) {
        // Throws ClassCastException if the reply is any BaseIQResults other than PointsResults.
        PointsResults pointsResults = (PointsResults) results;
        showPoints(packageId, pointsResults);
    }

    public void showPoints(String packageId, PointsResults respondIQ) {
        // Logged at error level through LogUtils.jLog().
        LogUtils.jLog().e("points = " + respondIQ.getPoints());
    }

    @Override
    public void OnError(String packageId, XMPPError xmppError) {

    }
}
