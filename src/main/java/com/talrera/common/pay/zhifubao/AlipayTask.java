package com.talrera.common.pay.zhifubao;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the blocking Alipay call and posts its result status (resultStatus={...} of the answer)
 * to the main thread.
 */
class AlipayTask implements Runnable {
    final ZhifubaoPayAPI api;
    private final String orderInfo;

    AlipayTask(ZhifubaoPayAPI api, String orderInfo) {
        this.api = api;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(api.activity).pay(orderInfo, true);
        int start = result.indexOf("resultStatus={") + "resultStatus={".length();
        final String status = result.substring(start, result.indexOf('}', start));
        api.activity.runOnUiThread(new PayResultTask(api.listener, status));
    }
}
