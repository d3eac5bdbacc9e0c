package com.talrera.common.pay.weixin;

import android.app.Activity;

import com.talrera.common.pay.PayLogic;
import com.talrera.common.utils.tools.Singletons;

/**
 * Starts a WeChat payment for an order the server has taken: asks the order action for the pay
 * request and hands it to WeChat. WeChat answers into wxapi.WXPayEntryActivity, which broadcasts
 * the result.
 */
public class WeixinPayAPI {

    private final Activity activity;
    private final String orderUrl;

    /**
     * @param orderUrl the order action the trade was posted to
     */
    public WeixinPayAPI(Activity activity, String orderUrl) {
        this.activity = activity;
        this.orderUrl = orderUrl;
    }

    /**
     * @param totalFen the amount in fen
     * @param tradeNo  the trade number posted with the order
     */
    public void pay(String totalFen, String tradeNo) {
        Singletons.getInstance(PayLogic.class).requestPay(activity, orderUrl, tradeNo, totalFen,
                new PayReqListener(activity));
    }
}
