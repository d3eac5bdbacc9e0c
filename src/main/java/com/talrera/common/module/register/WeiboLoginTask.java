/*
 * Starts Weibo single sign-on. It loads the "sinaweibo" share config and builds AuthInfo from its
 * app id, app name and the listed permission scopes. It stores the config, the AuthInfo, an
 * SsoHandler and the saved access token on the activity, then calls authorize.
 */
package com.talrera.common.module.register;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.sinaweibo.SinaTokenStore;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 
 * 微博登录
 * 
 */
class WeiboLoginTask implements Runnable {
	final RegisterBySinaActivity activity;

	WeiboLoginTask(RegisterBySinaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.authInfoProvider = ShareManager.getInstance(activity).getConfig("sinaweibo");
		activity.authInfo = new AuthInfo(activity, activity.authInfoProvider.getAppId(), activity.authInfoProvider.getAppName(),
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		activity.ssoHandler = new SsoHandler(activity, activity.authInfo);
		activity.accessToken = SinaTokenStore.readAccessToken(activity);
		activity.accessToken.isSessionValid();
		// activity.new creates the auth listener as an inner instance bound to this activity.
		activity.ssoHandler.authorize(activity.new SinaAuthListener());
	}
}
