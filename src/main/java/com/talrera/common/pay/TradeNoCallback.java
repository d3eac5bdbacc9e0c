package com.talrera.common.pay;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Hands the server's plain-text answer to the order post on to the listener.
 */
class TradeNoCallback extends RequestCallBack<String> {
    private final PayLogic.HttpRequestResultListener listener;

    TradeNoCallback(PayLogic.HttpRequestResultListener listener) {
        this.listener = listener;
    }

    /**
     * Reports success only when a body exists: a null response or a null result becomes the error
     * "empty response". Otherwise the text is trimmed, so a body of "success\n" reaches the
     * listener as "success".
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // A null listener drops the answer silently.
        if (listener == null) {
            return;
        }
        if (responseInfo == null || responseInfo.result == null) {
            listener.onError("empty response");
        } else {
            listener.onSucess(responseInfo.result.trim());
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // Only the message text is forwarded; the HttpException itself is not passed on.
        if (listener != null) {
            listener.onError(message);
        }
    }
}
