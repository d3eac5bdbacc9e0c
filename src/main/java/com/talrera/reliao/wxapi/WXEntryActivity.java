/*
 * Each intent from WeChat, whether it arrives through onCreate or onNewIntent, goes through
 * handle, where the SDK parses it and calls back onReq or onResp. The activity finishes right
 * after, since it shows nothing. Requests are ignored, and a response becomes a broadcast for the
 * rest of the app. WXPayEntryActivity reuses this flow and replaces only onResp.
 */
package com.talrera.reliao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.reliao.Manifest;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers sign-in and share requests into this activity. A sign-in answer is broadcast, to
 * holders of the app's own permission, as
 * com.talrera.common.action_weixin_auth_success with "errcode" and, on success, the auth "code";
 * a share answer goes out as a share respond. It then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Public so that receivers can register for it.
     */
    public static final String ACTION_AUTH = "com.talrera.common.action_weixin_auth_success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // created the activity.
        setIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        // The app id comes from the wechat entry of the share configuration and is registered with
        // the SDK before each intent is handled.
        String appId = ShareManager.getInstance(this).getConfig("wechat").getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            Intent auth = new Intent(ACTION_AUTH);
            // The package limits delivery to this app's own receivers, and the permission also
            // requires them to hold Manifest.permission.xmpp.
            auth.setPackage(getPackageName());
            auth.putExtra("errcode", resp.errCode);
            auth.putExtra("code", ((SendAuth.Resp) resp).code);
            sendBroadcast(auth, Manifest.permission.xmpp);
        } else {
            ShareRespond respond = new ShareRespond();
            respond.sharePlatform = ShareManager.SharePlatform.wechat;
            respond.msg = resp.errStr;
            // Any error code not listed here becomes CODE_FAIL; the SDK's error text is passed on
            // as msg in every case.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    respond.code = ShareRespond.CODE_SUCCESS;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    respond.code = ShareRespond.CODE_CANCEL;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    respond.code = ShareRespond.CODE_DENY;
                    break;
                default:
                    respond.code = ShareRespond.CODE_FAIL;
                    break;
            }
            Intent share = new Intent(ShareManager.ACTION_SHARE_RESPOND);
            share.putExtra("respond", respond);
            sendBroadcast(share);
        }
    }
}
