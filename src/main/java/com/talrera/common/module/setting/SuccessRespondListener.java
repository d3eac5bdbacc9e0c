/*
 * Adapts an XMPP IQ response listener for requests where only success matters. Any reply, whatever
 * its content, is reported as onSuccess(0), and errors are forwarded to onError. Both are skipped
 * when the callback is null.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 返回成功时回调 0
 */
class SuccessRespondListener implements XMPPUtils.OnIQRespondListener<BaseIQResults> {


    private final ResultCallback callback;
    final SettingLogic logic;

    SuccessRespondListener(SettingLogic logic, ResultCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults iqResults) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
