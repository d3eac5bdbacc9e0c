/*
 * Sends a WeiboMultiMessage that combines a text object and an image object through an
 * IWeiboShareAPI, which initialize creates and registers once. share fills the text from the
 * summary, action URL and title, then chooses the image source. handleResponse passes the result
 * Intent and the caller's IWeiboHandler.Response back to the same API. initialize must run first,
 * because share and handleResponse use weiboApi without a null check.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShare extends ShareChannel {

    private IWeiboShareAPI weiboApi = null;


    @Override
    public void initialize(Context context, ShareConfig config) {
        if (!initialized) {
            weiboApi = WeiboShareSDK.createWeiboAPI(context, config.getAppId());
            weiboApi.registerApp();
            initialized = true;
        }
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();

        if (content != null) {

            // 分享文字
            TextObject textObject = new TextObject();
            textObject.text = content.getSummary();
            textObject.actionUrl = content.getActionUrl();
            textObject.title = content.getTitle();
            multiMessage.textObject = textObject;

            // 分享图片
            ImageObject imageObject = new ImageObject();

            // Later checks overwrite earlier ones: when both imagePath and imageUrl are non-empty,
            // imagePath ends up holding the URL. Image bytes go to a separate field and can be set
            // alongside either one.
            if (!TextUtils.isEmpty(content.getImagePath())) {
                imageObject.imagePath = content.getImagePath();
            }
            if (!TextUtils.isEmpty(content.getImageUrl())) {
                imageObject.imagePath = content.getImageUrl();
            }
            if (content.getImageData() != null) {
                imageObject.imageData = content.getImageData();
            }

            multiMessage.imageObject = imageObject;

        }

        SendMultiMessageToWeiboRequest multiReq = new SendMultiMessageToWeiboRequest();
        // The transaction is the current time in milliseconds, so two requests made within the
        // same millisecond get the same value.
        multiReq.transaction = String.valueOf(System.currentTimeMillis());
        multiReq.multiMessage = multiMessage;
        weiboApi.sendRequest(activity, multiReq);
    }

    @Override
    public void handleResponse(Intent data, Object handler) {
        // The handler must implement IWeiboHandler.Response, or this cast throws
        // ClassCastException.
        IWeiboHandler.Response weiboHandler = (IWeiboHandler.Response) handler;
        weiboApi.handleWeiboResponse(data, weiboHandler);
    }


}
