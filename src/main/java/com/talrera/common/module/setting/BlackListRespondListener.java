/*
 * Receives the reply to a black list IQ request and passes it to a ResultCallback after casting it
 * to BlackListResults; errors go to onError. Both paths do nothing when the callback is null.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BlackListResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 黑名单的回调
 */
class BlackListRespondListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;
    final SettingLogic logic;

    BlackListRespondListener(SettingLogic logic, ResultCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults iqResults) {
        // The cast throws ClassCastException if the reply was parsed into any other BaseIQResults
        // subtype. This listener must therefore be registered only for black list queries;
        // handleBlackList can also be called directly with a typed result.
        handleBlackList(from, (BlackListResults) iqResults);
    }

    public void handleBlackList(String from, BlackListResults result) {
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
