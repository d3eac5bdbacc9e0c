/*
 * Turns the HTTP reply of a gift send into SendGiftResults with Gson for the ResultCallback that
 * ShopApi.sendGiftRequest supplied. A transport failure becomes onError with a null error.
 */
package com.talrera.common.module.shop;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.SendGiftResults;

class SendGiftHttpCallback extends RequestCallBack<String> {
    final ShopApi api;
    private final ResultCallback callback;

    SendGiftHttpCallback(ShopApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        if (callback != null) {
            callback.onError(null);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // With a null callback or responseInfo neither callback method runs, so the activity's
        // progress view is not hidden by this path.
        if (callback != null && responseInfo != null) { 
        	Gson gson = new Gson(); 
        	SendGiftResults results = gson.fromJson(responseInfo.result,SendGiftResults.class);
            callback.onSuccess(results);
        }
    }

}
