/*
 * Mutable settings filled through setters and then passed to ShareChannel.initialize. Of these
 * fields, the channels shown read only getAppId. They pass it as the app id to the Tencent, WeChat
 * or Weibo SDK create call; WeChat also passes it to registerApp. Values are not checked or
 * copied, so a setter called after initialize has no effect on a channel that has already been
 * created.
 */
package com.talrera.common.share.core;

public class ShareConfig {

    private String appId;
    private String appKey;

    /**
     * app name
     */
    private String appName;

    /**
     * log
     */
    private boolean logEnabled;

    private String redirectUrl;

    private int shareType;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
