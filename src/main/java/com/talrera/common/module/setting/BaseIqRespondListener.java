/*
 * Adapts an XMPP IQ response listener to a ResultCallback. A successful reply goes unchanged to
 * onSuccess and an error goes to onError; both are skipped when no callback was given. The
 * SettingLogic reference is stored but never read here.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 基础操作的回调
 */
class BaseIqRespondListener implements XMPPUtils.OnIQRespondListener<BaseIQResults> {

    private final ResultCallback callback;
    final SettingLogic logic;

    BaseIqRespondListener(SettingLogic logic, ResultCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults iqResults) {
        if (callback != null) {
            callback.onSuccess(iqResults);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
