/*
 * Bridges an XMPP IQ response listener to a ResultCallback for the password query. A reply is cast
 * to GetPasswordResult and forwarded to onSuccess, and an XMPP error is forwarded to onError. A
 * null callback turns both into no-ops.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.GetPasswordResult;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class GetPasswordListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;
    final SettingLogic settingLogic;

    GetPasswordListener(SettingLogic settingLogic, ResultCallback callback) {
        this.settingLogic = settingLogic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String tag, BaseIQResults results) {
        // A reply of any other IQ result type would throw ClassCastException at this cast.
        onPasswordResult(tag, (GetPasswordResult) results);
    }

    public void onPasswordResult(String tag, GetPasswordResult results) {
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
