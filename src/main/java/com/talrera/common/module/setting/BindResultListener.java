/*
 * Adapts an XMPP IQ response listener to a ResultCallback. A reply is cast to BindResults and
 * passed to onSuccess, and an XMPP error is passed to onError. A null callback makes both paths do
 * nothing.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class BindResultListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;
    final SettingLogic settingLogic;

    BindResultListener(SettingLogic settingLogic, ResultCallback callback) {
        this.settingLogic = settingLogic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String tag, BaseIQResults results) {
        // The cast assumes the IQ answering this request is a BindResults; any other result
        // subclass throws ClassCastException here.
        onBindResult(tag, (BindResults) results);
    }

    public void onBindResult(String tag, BindResults results) {
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    @Override
    public void OnError(String tag, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
