package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry point for sharing and third-party sign-in settings: holds one channel per platform, the
 * platforms' app settings, and the listeners that get share results (broadcast by the respond
 * activities under ACTION_SHARE_RESPOND).
 */
public class ShareManager {

    public static final String ACTION_SHARE_RESPOND = "com.talrera.common.action.share.respond";

    public enum SharePlatform {
        qq, qzone, sinaweibo, wechat
    }

    private static ShareManager instance;

    private final Context context;
    private final Map<String, ShareConfig> configs = new HashMap<String, ShareConfig>();
    private final Map<SharePlatform, ShareChannel> channels =
            new EnumMap<SharePlatform, ShareChannel>(SharePlatform.class);
    private final Map<ShareListener, ShareRespondReceiver> receivers =
            new HashMap<ShareListener, ShareRespondReceiver>();

    private ShareManager(Context context) {
        this.context = context.getApplicationContext();
        // The platforms' app ids are placeholders, as elsewhere in the app ("YOUR_WEIXIN_APP_ID").
        addConfig("wechat", "YOUR_WEIXIN_APP_ID", "talrera", null);
        addConfig("qq", "YOUR_QQ_APP_ID", "talrera", null);
        addConfig("qzone", "YOUR_QQ_APP_ID", "talrera", null);
        // The Weibo sign-in passes the app name where the SDK wants the redirect URL, so both
        // hold the redirect URL.
        String weiboRedirect = "https://api.weibo.com/oauth2/default.html";
        addConfig("sinaweibo", "YOUR_WEIBO_APP_KEY", weiboRedirect, weiboRedirect);
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    private void addConfig(String name, String appId, String appName, String redirectUrl) {
        ShareConfig config = new ShareConfig();
        config.setAppId(appId);
        config.setAppKey(appId);
        config.setAppName(appName);
        config.setRedirectUrl(redirectUrl);
        configs.put(name, config);
    }

    /**
     * Settings of a platform by its name ("qq", "qzone", "wechat", "sinaweibo"), or null.
     */
    public ShareConfig getConfig(String name) {
        return configs.get(name);
    }

    /**
     * Sets up the channel of every platform.
     */
    public void init(Context context) {
        for (SharePlatform platform : SharePlatform.values()) {
            getChannel(platform, context);
        }
    }

    private synchronized ShareChannel getChannel(SharePlatform platform, Context context) {
        ShareChannel channel = channels.get(platform);
        if (channel == null) {
            channel = ShareChannelFactory.createChannel(platform);
            channel.initialize(context, getConfig(platform.name()));
            channels.put(platform, channel);
        }
        return channel;
    }

    public void share(SharePlatform platform, Activity activity, ShareContent content) {
        getChannel(platform, activity).share(activity, content);
    }

    /**
     * Hands a Weibo share response intent to the Weibo channel, which reports to the handler.
     */
    public void handleIntent(Intent intent, Object handler) {
        getChannel(SharePlatform.sinaweibo, context).handleResponse(intent, handler);
    }

    public synchronized void registerShareRespondListener(ShareListener listener) {
        if (!receivers.containsKey(listener)) {
            ShareRespondReceiver receiver = new ShareRespondReceiver(listener);
            receivers.put(listener, receiver);
            context.registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPOND));
        }
    }

    public synchronized void unRegisterShareRespondListener(ShareListener listener) {
        ShareRespondReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
