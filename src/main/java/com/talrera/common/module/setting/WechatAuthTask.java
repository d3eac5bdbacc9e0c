/*
 * Starts WeChat login. It creates the WeChat API from the "wechat" share config's app id, stores
 * it on the activity, and registers the app. It then sends a SendAuth request for the
 * snsapi_userinfo scope with a fixed state string.
 */
package com.talrera.common.module.setting;

import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WechatAuthTask implements Runnable {
    final WeixinItemListener parent;

    WechatAuthTask(WeixinItemListener weixinItemListener) {
        parent = weixinItemListener;
    }

    @Override
    public void run() {
        ShareConfig shareCore = ShareManager.getInstance(parent.activity).getConfig("wechat");
        parent.activity.wxApi = WXAPIFactory.createWXAPI(parent.activity, shareCore.getAppId());
        parent.activity.wxApi.registerApp(shareCore.getAppId());

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "talrera_cnmeach";
        parent.activity.wxApi.sendReq(req);
    }

}
