package com.talrera.common.module.discover;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Turns the raw new-model IQ reply into a DiscoverResults callback. With a null callback, both
 * results and errors are dropped.
 */
class NewModelResultListener implements XMPPUtils.OnIQRespondListener {

    private final ResultCallback callback;

    final DiscoverService service;

    NewModelResultListener(DiscoverService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onRespond(String resId, BaseIQResults results) {
        // The cast assumes this request's reply was parsed as DiscoverResults; any other type
        // throws ClassCastException.
        deliverNewModelResult(resId, (DiscoverResults) results);
    }

    public void deliverNewModelResult(String id, DiscoverResults r) {

        if (callback != null) {
            callback.onSuccess(r);
        }
    }

    @Override
    public void OnError(String id, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
