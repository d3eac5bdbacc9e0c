/*
 * Handles the reply to a password reset. A true status shows success and closes
 * FindPasswordActivity, while a false one shows failure and leaves the form open. Errors only hide
 * the loading state.
 */
package com.talrera.common.module.login;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.login.bean.FindPasswordResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class FindPasswordResultListener implements XMPPUtils.OnIQRespondListener {

    final FindPasswordActivity activity;

    FindPasswordResultListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRespond(String fromJID, BaseIQResults entity) {
        // The cast requires the entity to be a FindPasswordResults.
        handleFindPasswordResult(fromJID, (FindPasswordResults) entity);
    }

    public void handleFindPasswordResult(String fromJID, FindPasswordResults results) {
        if (results.isStatus()) {
            activity.showToast("找回密码成功");
            activity.finish();
        } else {
            activity.showToast("找回密码失败");
        }
        activity.hideContent();
    }

    @Override
    public void OnError(String fromJID, XMPPError error) {
        activity.hideContent();
    }

}
