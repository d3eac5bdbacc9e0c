/*
 * Turns the HTTP reply of a tool purchase into a BuyToolResults object with Gson and passes it to
 * the ResultCallback that ShopApi.buyToolRequest supplied. A transport failure reaches that
 * callback as onError with a null error.
 */
package com.talrera.common.module.shop;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.shop.bean.BuyToolResults;

class BuyToolHttpCallback extends RequestCallBack<String> {
    final ShopApi api;
    private final ResultCallback callback;

    BuyToolHttpCallback(ShopApi api, ResultCallback callback) {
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
        // If responseInfo is null, neither onSuccess nor onError runs, so the caller gets no
        // answer at all.
        if (callback != null && responseInfo != null) { 
        	final Gson gson = new Gson(); 
            final BuyToolResults results = gson.fromJson(responseInfo.result,BuyToolResults.class);
            callback.onSuccess(results);
        }
    }

}
