/*
 * Appends the fetched gift items to the shop grid's adapter. It hides the loading view on both
 * success and error, so the spinner never outlives a reply; a null result adds nothing.
 */
package com.talrera.common.module.shop;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.ShopListResults;
import com.talrera.common.xmpp.packet.XMPPError;

class GiftListCallback implements ResultCallback<ShopListResults> {
    final ShopActivity activity;

    GiftListCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopListResults results) {
        if (results != null) {
            activity.adapter.addListAtEnd(results.getItems());
        }
        activity.hideLoading();
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideLoading();
    }

}
