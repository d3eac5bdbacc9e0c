/*
 * WeixinPayAPI.pay builds this as the listener of PayLogic.requestPay. On success the answer goes
 * to WeChat through its SDK. On error the listener broadcasts ACTION_PAY itself, so the receiver
 * of that action hears of a failure that never reached WeChat.
 */
package com.talrera.common.pay.weixin;

import android.app.Activity;
import android.content.Intent;

import com.talrera.common.pay.PayLogic;
import com.talrera.common.share.core.ShareManager;
import com.talrera.reliao.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the pay request that the server answered (JSON: appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign) to WeChat. A refused request is broadcast as a failed payment.
 */
class PayReqListener implements PayLogic.HttpRequestResultListener {
    private final Activity activity;

    PayReqListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucess(Object result) {
        try {
            // A missing key or a body that is not JSON throws JSONException here, so nothing is
            // sent to WeChat and onError reports the failure instead.
            JSONObject json = new JSONObject((String) result);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // The app id used to register comes from the local wechat share config, not from the
            // answer's appid, which only goes into the request.
            String appId = ShareManager.getInstance(activity).getConfig("wechat").getAppId();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            // registerApp runs before sendReq on the same api instance, so the request goes out
            // under the registered app id.
            api.registerApp(appId);
            api.sendReq(req);
        } catch (JSONException e) {
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String errorMsg) {
        // No "errcode": ChargeGoldActivity takes it as -1, failed.
        activity.sendBroadcast(new Intent(WXPayEntryActivity.ACTION_PAY));
    }
}
