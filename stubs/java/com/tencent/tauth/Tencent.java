// Stand-in for the QQ SDK (com.tencent.tauth) Tencent. login answers at once, on the main thread,
// with a JSONObject holding ret 0, openid (from the app id and a counter, or the one a test set),
// access_token and expires_in. A share reports complete to its listener and, as QQ does, opens
// tencent<appId>://tauth.qq.com/?#action=shareToQQ|shareToQzone&result=complete in the app's
// package when an activity there takes it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static int counter;
    private static String nextOpenId;

    private final String appId;
    private final QQToken token;

    private Tencent(String appId) {
        this.appId = appId;
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Test hook: the openid that the next login answers with. */
    public static synchronized void setNextOpenId(String openId) {
        nextOpenId = openId;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId;
        synchronized (Tencent.class) {
            counter++;
            openId = nextOpenId != null ? nextOpenId : "QQ" + appId + "U" + counter;
            nextOpenId = null;
        }
        String accessToken = "qq-token-" + appId + "-" + openId;
        token.setAccessToken(openId, accessToken);
        final JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("openid", openId);
            json.put("access_token", accessToken);
            json.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(json);
            }
        });
        return 0;
    }

    /**
     * Hands on a login answer carried as JSON text in the extra "key_response"; login() answers
     * directly, so no QQ activity result normally arrives here.
     */
    public void handleLoginData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            token.setAccessToken(json.optString("openid"), json.optString("access_token"));
            listener.onComplete(json);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad login data", response));
        }
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "shareToQQ", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "shareToQzone", listener);
    }

    private void share(Activity activity, String action, final IUiListener listener) {
        if (listener != null) {
            final JSONObject json = new JSONObject();
            try {
                json.put("ret", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(json);
                }
            });
        }
        Intent answer = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tencent" + appId + "://tauth.qq.com/?#action=" + action + "&result=complete"));
        answer.setPackage(activity.getPackageName());
        if (answer.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(answer);
        }
    }
}
