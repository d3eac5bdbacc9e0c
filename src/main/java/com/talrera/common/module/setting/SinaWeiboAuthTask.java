/*
 * Sets up Sina Weibo authorisation on the activity from the "sinaweibo" share config. It builds
 * AuthInfo with the requested scope list and an SsoHandler, then reads any stored access token. A
 * still-valid token goes straight to fetchWeiboUserInfo; otherwise SSO authorisation starts with a
 * WeiboAuthCallback.
 */
package com.talrera.common.module.setting;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.sinaweibo.SinaTokenStore;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

class SinaWeiboAuthTask implements Runnable {
    final AccountCenterActivity activity;

    SinaWeiboAuthTask(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareCore = ShareManager.getInstance(activity).getConfig("sinaweibo");
        // The third argument is the comma-separated permission scope requested from Weibo.
        activity.authInfo = new AuthInfo(activity, activity.shareCore.getAppId(), activity.shareCore.getAppName(),
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        activity.ssoHandler = new SsoHandler(activity, activity.authInfo);
        activity.accessToken = SinaTokenStore.readAccessToken(activity);
        if (activity.accessToken.isSessionValid()) {
            activity.fetchWeiboUserInfo();
        } else {
            activity.ssoHandler.authorize(activity.new WeiboAuthCallback());
        }
    }
}
