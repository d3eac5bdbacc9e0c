/*
 * Reports the outcome of a feedback submission on IdeaFeedbackActivity. A non-null result thanks
 * the user, hides loading and closes the screen. An error hides loading and shows a failure toast.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class IdeaFeedbackResultListener implements ResultCallback<BaseIQResults> {

    final IdeaFeedbackActivity activity;

    IdeaFeedbackResultListener(IdeaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseIQResults result) {
        // A null success result does nothing, so the loading content stays visible.
        if (result != null) {
            activity.showToast(R.string.thinks_your_ideafeed);
            activity.hideContent();
            activity.finish();
        }
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        activity.showToast(R.string.commite_fail);
    }

}
