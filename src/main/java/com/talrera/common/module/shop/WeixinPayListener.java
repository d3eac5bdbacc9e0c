/*
 * Reacts to PayLogic's trade post for the weixin channel. On the reply "success" it starts
 * WeixinPayAPI with the order URL and the nonce; on any other reply or an error it hides the
 * progress view.
 */
package com.talrera.common.module.shop;

import com.talrera.common.pay.PayLogic;
import com.talrera.common.pay.weixin.WeixinPayAPI;

class WeixinPayListener implements PayLogic.HttpRequestResultListener {
    final ChargeGoldActivity activity;
    private final String orderUrl;
    private final String nonce;

    WeixinPayListener(ChargeGoldActivity activity, String orderUrl, String nonce) {
        this.activity = activity;
        this.orderUrl = orderUrl;
        this.nonce = nonce;
    }

    @Override
    public void onSucess(Object o) {
        String result = (String) o;
        handleResult(result);
    }

    public void handleResult(String result) {
        if (result.equals("success")) {
            WeixinPayAPI api = new WeixinPayAPI(activity, orderUrl);
            // The rmb text is scaled by 100, so "6" becomes "600". The progress view stays up
            // until ChargeGoldActivity's broadcast receiver hides it.
            String price = String.valueOf(Integer.valueOf(activity.voucher.getRmb()) * 100);
            api.pay(price, nonce);
        } else {
            activity.hideContent();
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideContent();
    }

}
