/*
 * Bridges the XMPP IQ reply for the gift list to a ResultCallback. A response is cast to
 * ShopListResults and passed to onSuccess, and an XMPP error goes to onError. With a null
 * callback, both are dropped.
 */
package com.talrera.common.module.shop;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.ShopListResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class GiftListIqListener implements XMPPUtils.OnIQRespondListener {
    final ShopApi api;
    private final ResultCallback callback;

    GiftListIqListener(ShopApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onRespond(String packetId, BaseIQResults results) {
        // This cast throws ClassCastException if the reply was parsed into any other BaseIQResults
        // subtype.
        deliverResults(packetId,(ShopListResults) results);
    }

    public void deliverResults(String packetId,ShopListResults results) {
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    @Override
    public void OnError(String packetId, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
