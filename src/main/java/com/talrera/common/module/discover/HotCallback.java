/*
 * Relays the hot-list reply unchanged to the callback's onSuccess. An XMPP error becomes a call to
 * onError carrying the fixed failure state code and the error object.
 */
package com.talrera.common.module.discover;

import com.talrera.common.module.common.StateCode;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.module.discover.bean.DiscoverHotResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Hands the reply of DiscoverLogic.getHotData to its IqCallback; a null callback drops it.
 */
class HotCallback implements XMPPUtils.OnIQRespondListener<DiscoverHotResults> {

    final DiscoverLogic logic;

    private final IqCallback<DiscoverHotResults> callback;

    HotCallback(DiscoverLogic logic, IqCallback<DiscoverHotResults> callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, DiscoverHotResults result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            // All errors share this code, so a caller can tell them apart only through the
            // XMPPError, and onResult is never called here.
            callback.onError(StateCode.REQUEST_CODE_FAILE, error);
        }
    }
}
