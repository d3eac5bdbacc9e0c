/*
 * Passes the server's reply to a password setting request to a ResultCallback after casting it to
 * OtherSetPasswordResult, and passes errors to onError. A null callback makes both do nothing.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.OtherSetPasswordResult;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 第三方登陆的默认密码的回调
 */
class OtherPasswordRespondListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;
    final SettingLogic logic;

    OtherPasswordRespondListener(SettingLogic logic, ResultCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults iqResults) {
        // The cast throws ClassCastException for any other BaseIQResults subtype, so the request's
        // parser must produce OtherSetPasswordResult. handleSetPassword can also be called
        // directly with an already typed result.
        handleSetPassword(from, (OtherSetPasswordResult) iqResults);
    }

    public void handleSetPassword(String from, OtherSetPasswordResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
