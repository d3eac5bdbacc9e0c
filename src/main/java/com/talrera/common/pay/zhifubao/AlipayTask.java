package com.talrera.common.pay.zhifubao;

import com.talrera.stub.pay.PaymentStandIn;

/**
 * Runs the blocking Alipay call and posts its result status to the main thread.
 */
class AlipayTask implements Runnable {
    final ZhifubaoPayAPI api;
    private final String amountYuan;
    private final String tradeNo;

    AlipayTask(ZhifubaoPayAPI api, String amountYuan, String tradeNo) {
        this.api = api;
        this.amountYuan = amountYuan;
        this.tradeNo = tradeNo;
    }

    @Override
    public void run() {
        final String status = PaymentStandIn.payByAlipay(tradeNo, amountYuan);
        api.activity.runOnUiThread(new PayResultTask(api.listener, status));
    }
}
