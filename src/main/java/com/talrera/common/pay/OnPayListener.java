package com.talrera.common.pay;

/**
 * Gets the outcome of a payment made through a pay SDK.
 */
public interface OnPayListener {

    enum PayType {
        zhifubao, weixin
    }

    /**
     * @param code the SDK's result code, e.g. Alipay's "9000" for paid
     */
    void onPayResult(PayType type, String code);
}
