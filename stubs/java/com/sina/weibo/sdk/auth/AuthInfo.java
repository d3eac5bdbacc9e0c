// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) AuthInfo: the app key of an
// authorisation (redirect url and scope are not used by the stand-in).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
