/*
 * Passes the reply to a verification code request to a ResultCallback after casting it to
 * VerifycodeResults, and passes errors to onError. A null callback makes both do nothing.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.login.bean.VerifycodeResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 获取验证码的回调
 */
class VerifyCodeRespondListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;
    final SettingLogic logic;

    VerifyCodeRespondListener(SettingLogic logic, ResultCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults iqResults) {
        // Any other BaseIQResults subtype makes this cast throw ClassCastException. Callers that
        // already hold a typed result can call handleVerifyCode directly.
        handleVerifyCode(from, (VerifycodeResults) iqResults);
    }

    public void handleVerifyCode(String from, VerifycodeResults result) {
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
