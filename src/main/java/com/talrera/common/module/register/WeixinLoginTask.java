/*
 * Starts WeChat login: creates the API with the "wechat" app id and registers that app. It then
 * sends an auth request for the snsapi_userinfo scope with a fixed state value, keeping the API
 * object on the activity.
 */
package com.talrera.common.module.register;

import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 
 * 微信登录
 * 
 */
class WeixinLoginTask implements Runnable {
	final RegisterByWeixinActivity activity;

	WeixinLoginTask(RegisterByWeixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShareConfig shareConfig = ShareManager.getInstance(activity).getConfig("wechat");
		activity.wxApi = WXAPIFactory.createWXAPI(activity, shareConfig.getAppId());
		activity.wxApi.registerApp(shareConfig.getAppId());
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "talrera_cnmeach";
		activity.wxApi.sendReq(req);
	}

}
