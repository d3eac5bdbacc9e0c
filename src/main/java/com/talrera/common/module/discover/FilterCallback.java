/*
 * Adapts the XMPP reply listener to IqCallback. A reply object goes to onSuccess unchanged. An
 * XMPP error goes to onError with the failure state code and the error itself.
 */
package com.talrera.common.module.discover;

import com.talrera.common.module.common.StateCode;
import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Hands the reply of DiscoverLogic.getFilterData to its IqCallback; a null callback drops it.
 */
class FilterCallback implements XMPPUtils.OnIQRespondListener<DiscoverResults> {

    final DiscoverLogic logic;

    private final IqCallback<DiscoverResults> callback;

    FilterCallback(DiscoverLogic logic, IqCallback<DiscoverResults> callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, DiscoverResults result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            // Every error reports this same code whatever it holds, and the callback's onResult is
            // never called from this class.
            callback.onError(StateCode.REQUEST_CODE_FAILE, error);
        }
    }
}
