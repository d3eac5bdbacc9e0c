// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi) WXAPIFactory. sendReq records the
// request and answers as WeChat does, on the main thread, by opening the app's wxapi activity: a
// SendAuth.Req gets a SendAuth.Resp in WXEntryActivity with the code that WeChat's server (the
// registered Authorizer: the server replacement's WeixinApi) hands out for the user (from the app id
// and a counter, or the one a test set); a PayReq gets a PayResp in WXPayEntryActivity (errCode 0
// paid, -2 cancelled, -1 otherwise, as PaymentStandIn answers for the prepay id). handleIntent turns
// an answer intent (made with BaseResp.toBundle) back into a SendAuth.Resp, SendMessageToWX.Resp or
// PayResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talrera.stub.pay.PaymentStandIn;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** WeChat's server: hands out the one-use sign-in code for a user who agrees. */
    public interface Authorizer {
        String signIn(String openid, String nickname, int sex, String headimgurl);
    }

    private static BaseReq lastReq;
    private static Authorizer authorizer;
    private static int counter;
    private static String[] nextUser;
    private static int nextErrCode;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context, appId);
    }

    public static synchronized void setAuthorizer(Authorizer a) {
        authorizer = a;
    }

    /** Test hook: the WeChat user (openid, nickname, sex 1 male 2 female) of the next sign-in. */
    public static synchronized void setNextUser(String openid, String nickname, int sex) {
        nextUser = new String[]{openid, nickname, String.valueOf(sex)};
    }

    /** Test hook: the errCode of the next sign-in answer, e.g. -2 when the user cancels. */
    public static synchronized void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    static synchronized SendAuth.Resp authorize(String appId, SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = req.state;
        resp.errCode = authorizer == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : nextErrCode;
        String openid = "wx" + appId + "U" + ++counter;
        String[] user = nextUser != null ? nextUser : new String[]{openid, "wx_" + openid, "1"};
        nextUser = null;
        nextErrCode = 0;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            resp.code = authorizer.signIn(user[0], user[1], Integer.parseInt(user[2]), "");
        }
        return resp;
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
        private final Context context;
        private final String appId;

        WXApi(Context context, String appId) {
            this.context = context;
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
            if (req instanceof SendAuth.Req) {
                answer(authorize(appId, (SendAuth.Req) req), "WXEntryActivity");
            } else if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                switch (PaymentStandIn.take("weixin", ((PayReq) req).prepayId)) {
                    case PAID:
                        resp.errCode = BaseResp.ErrCode.ERR_OK;
                        break;
                    case CANCELLED:
                        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                        break;
                    default:
                        resp.errCode = -1;
                        break;
                }
                answer(resp, "WXPayEntryActivity");
            }
            return true;
        }

        private void answer(BaseResp resp, String activity) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            final Intent intent = new Intent().putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi." + activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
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
                case PayResp.TYPE:
                    handler.onResp(new PayResp(extras));
                    return true;
                default:
                    return false;
            }
        }
    }
}
