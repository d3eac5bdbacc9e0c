/*
 * Reacts to PayLogic's trade post for the zhifubao channel. It always hides the progress view, and
 * on "success" it starts ZhifubaoPayAPI with the activity as its pay listener, so the outcome
 * reaches ChargeGoldActivity.onPayResult.
 */
package com.talrera.common.module.shop;

import com.talrera.common.pay.PayLogic;
import com.talrera.common.pay.zhifubao.ZhifubaoPayAPI;

class ZhifubaoPayListener implements PayLogic.HttpRequestResultListener {
    final ChargeGoldActivity activity;
    private final String orderUrl;
    private final String nonce;

    ZhifubaoPayListener(ChargeGoldActivity activity, String orderUrl, String nonce) {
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
        activity.hideContent();
        if (result.equals("success")) {
            ZhifubaoPayAPI api = new ZhifubaoPayAPI(activity, orderUrl);
            api.setOnPayListener(activity);
            // The rmb text is passed unchanged, not scaled by 100 as in the weixin channel.
            api.pay(activity.voucher.getRmb(), nonce);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideContent();
    }

}
