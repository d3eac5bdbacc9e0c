package com.talrera.common.pay.zhifubao;

import android.app.Activity;

import com.talrera.common.pay.OnPayListener;

/**
 * Starts an Alipay payment for an order the server has taken, off the main thread; the result
 * status reaches the listener on the main thread.
 */
public class ZhifubaoPayAPI {

    final Activity activity;
    OnPayListener listener;

    /**
     * @param orderUrl the order action the trade was posted to
     */
    public ZhifubaoPayAPI(Activity activity, String orderUrl) {
        this.activity = activity;
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * @param amountYuan the amount in yuan
     * @param tradeNo    the trade number posted with the order
     */
    public void pay(String amountYuan, String tradeNo) {
        new Thread(new AlipayTask(this, amountYuan, tradeNo)).start();
    }
}
