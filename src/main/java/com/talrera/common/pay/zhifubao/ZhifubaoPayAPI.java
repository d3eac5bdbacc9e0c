package com.talrera.common.pay.zhifubao;

import android.app.Activity;

import com.talrera.common.pay.OnPayListener;
import com.talrera.common.pay.PayLogic;
import com.talrera.common.utils.tools.Singletons;

/**
 * Starts an Alipay payment for an order the server has taken: asks the order action for the
 * signed order info and hands it to Alipay off the main thread; the result status reaches the
 * listener on the main thread.
 */
public class ZhifubaoPayAPI {

    final Activity activity;
    private final String orderUrl;
    OnPayListener listener;

    /**
     * @param orderUrl the order action the trade was posted to
     */
    public ZhifubaoPayAPI(Activity activity, String orderUrl) {
        this.activity = activity;
        this.orderUrl = orderUrl;
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * @param amountYuan the amount in yuan
     * @param tradeNo    the trade number posted with the order
     */
    public void pay(String amountYuan, String tradeNo) {
        Singletons.getInstance(PayLogic.class).requestPay(activity, orderUrl, tradeNo, amountYuan,
                new OrderInfoListener(this));
    }
}
