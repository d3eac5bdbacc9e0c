/*
 * Sends content to WeChat through an IWXAPI that initialize creates and registers once. share
 * starts a WXMediaMessage as a text message built from the summary. When the content carries image
 * bytes, it switches the message to an image with a 150×150 PNG thumbnail. The request goes out
 * with scene 1 and a transaction tag. handleResponse passes a result Intent back to the same API
 * along with the caller's IWXAPIEventHandler.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare extends ShareChannel {

    private IWXAPI wxApi;
    /**
     * Side length in pixels of the square thumbnail; createScaledBitmap stretches to it, so a
     * 300×200 image becomes 150×150 and loses its aspect ratio.
     */
    private final static int THUMB_SIZE = 150;

    @Override
    public void initialize(Context context, ShareConfig config) {
        // API creation and registerApp run only on the first call; a later config with another app
        // id is ignored.
        if (!initialized) {
            wxApi = WXAPIFactory.createWXAPI(context, config.getAppId());
            wxApi.registerApp(config.getAppId());
            initialized = true;
        }
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        WXMediaMessage mediaMessage = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        if (content != null) {
            // 设置文字
            WXTextObject textObject = new WXTextObject();
            textObject.text = content.getSummary();
            mediaMessage.mediaObject = textObject;
            mediaMessage.description = content.getSummary();
            req.transaction = buildTransaction("text");

            
            //设置图片
            byte[] bytes = content.getImageData();
            // Image bytes take precedence: the text object is replaced and the transaction prefix
            // becomes img, but description still holds the summary.
            if (bytes != null) {
                WXImageObject imageObject = new WXImageObject(bytes);
                mediaMessage.mediaObject = imageObject;
                Bitmap bmp = decodeBytes(bytes);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                mediaMessage.thumbData = compressToPng(thumbBmp, true);
                req.transaction = buildTransaction("img");
            }
        }

        req.message = mediaMessage;
        req.scene = 1;
        // If initialize has not run, wxApi is null and the request is not sent.
        if (wxApi != null) {
            wxApi.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Tags a request with its type and the current millisecond, so buildTransaction("img") at
        // time 1000 gives "img1000"; a null type gives only the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void handleResponse(Intent data, Object handler) {
        // The handler must be an IWXAPIEventHandler, or this cast throws ClassCastException.
        IWXAPIEventHandler eventListener = (IWXAPIEventHandler) handler;
        if (wxApi != null) {
            wxApi.handleIntent(data, eventListener);
        }
    }

    private static byte[] compressToPng(Bitmap src, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap output = src;
        output.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            src.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty array returns null without decoding, and a null array throws at the length check.
     * BitmapFactory also returns null for bytes it cannot decode.
     */
    public static Bitmap decodeBytes(final byte[] bytes) {
        Bitmap bitmap = null;
        if (bytes.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }


}
