package com.talrera.common.pay.weixin;

import android.app.Activity;

import com.talrera.stub.pay.PaymentStandIn;

/**
 * Starts a WeChat payment for an order the server has taken. WeChat answers into
 * wxapi.WXPayEntryActivity, which broadcasts the result.
 */
public class WeixinPayAPI {

    private final Activity activity;

    /**
     * @param orderUrl the order action the trade was posted to
     */
    public WeixinPayAPI(Activity activity, String orderUrl) {
        this.activity = activity;
    }

    /**
     * @param totalFen the amount in fen
     * @param tradeNo  the trade number posted with the order
     */
    public void pay(String totalFen, String tradeNo) {
        PaymentStandIn.payByWeixin(activity, tradeNo, totalFen);
    }
}
