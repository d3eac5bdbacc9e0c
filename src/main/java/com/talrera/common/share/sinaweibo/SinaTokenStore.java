/*
 * Saves the Weibo SDK access token (uid, token and expiry time) to a private preferences file and
 * builds a token back from it. A caller saves it after sign-in and reads it on a later run.
 */
package com.talrera.common.share.sinaweibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs, so a valid session skips the authorisation.
 */
public class SinaTokenStore {

    private static final String PREFS_NAME = "sina_weibo_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_EXPIRES = "expires_time";

    public static void saveAccessToken(Context context, Oauth2AccessToken token) {
        // A missing context or token writes nothing, so any token saved earlier stays in place.
        if (context == null || token == null) {
            return;
        }
        // commit writes before it returns, so a read straight after sees the new values.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES, token.getExpiresTime())
                .commit();
    }

    /**
     * The saved token; an empty, invalid one when none was saved.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        // A fresh token is filled from the three saved keys. Keys never written give an empty uid
        // and token and an expiry of 0.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        token.setUid(prefs.getString(KEY_UID, ""));
        token.setToken(prefs.getString(KEY_TOKEN, ""));
        token.setExpiresTime(prefs.getLong(KEY_EXPIRES, 0));
        return token;
    }
}
