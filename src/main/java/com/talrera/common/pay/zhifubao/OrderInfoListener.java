package com.talrera.common.pay.zhifubao;

import com.talrera.common.pay.PayLogic;

/**
 * Starts the Alipay call with the signed order info that the server answered; a refused request
 * is reported as not paid ("4000").
 */
class OrderInfoListener implements PayLogic.HttpRequestResultListener {
    private final ZhifubaoPayAPI api;

    OrderInfoListener(ZhifubaoPayAPI api) {
        this.api = api;
    }

    @Override
    public void onSucess(Object result) {
        new Thread(new AlipayTask(api, (String) result)).start();
    }

    @Override
    public void onError(String errorMsg) {
        new PayResultTask(api.listener, "4000").run();
    }
}
