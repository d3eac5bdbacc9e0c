/*
 * Delivers an Alipay status string to the OnPayListener when run, either posted from AlipayTask or
 * called directly by OrderInfoListener.
 */
package com.talrera.common.pay.zhifubao;

import com.talrera.common.pay.OnPayListener;

/**
 * Reports an Alipay result status on the main thread.
 */
class PayResultTask implements Runnable {
    private final OnPayListener listener;
    private final String status;

    PayResultTask(OnPayListener listener, String status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        // A null listener, as when setOnPayListener was never called, drops the result. The type
        // is always zhifubao, and the status is passed as given, for example "4000" from
        // OrderInfoListener.
        if (listener != null) {
            listener.onPayResult(OnPayListener.PayType.zhifubao, status);
        }
    }
}
