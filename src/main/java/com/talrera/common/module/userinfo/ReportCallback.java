/*
 * Handles the reply to a report submission. Loading is hidden in both cases. Only a non-null
 * result shows the success toast and closes the screen, so a null result or an error leaves the
 * form open with no message.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.ReportResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class ReportCallback implements ResultCallback<ReportResults> {

    final ReportOneActivity activity;

    ReportCallback(ReportOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReportResults result) {
        activity.hideContent();
        if (result != null) {
            activity.showToast(R.string.report_success);
            activity.finish();
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
    }
}
