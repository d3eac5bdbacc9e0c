// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi) WXAPIFactory. sendReq records the
// request (WeChat itself would answer through the app's wxapi.WXEntryActivity); handleIntent turns
// an answer intent (made with BaseResp.toBundle) back into a SendAuth.Resp or SendMessageToWX.Resp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(appId);
    }

    /** Test hook: the last request sent to WeChat. */
    public static synchronized BaseReq getLastReq() {
        return lastReq;
    }

    static synchronized void record(BaseReq req) {
        lastReq = req;
    }

    static class WXApi implements IWXAPI {
        private String registeredAppId;
        private final String appId;

        WXApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return appId != null && appId.equals(this.appId);
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (registeredAppId == null || req == null) {
                return false;
            }
            record(req);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null || !extras.containsKey(BaseResp.KEY_TYPE)) {
                return false;
            }
            switch (extras.getInt(BaseResp.KEY_TYPE)) {
                case SendAuth.TYPE:
                    handler.onResp(new SendAuth.Resp(extras));
                    return true;
                case SendMessageToWX.TYPE:
                    handler.onResp(new SendMessageToWX.Resp(extras));
                    return true;
                case com.tencent.mm.sdk.modelpay.PayResp.TYPE:
                    handler.onResp(new com.tencent.mm.sdk.modelpay.PayResp(extras));
                    return true;
                default:
                    return false;
            }
        }
    }
}
