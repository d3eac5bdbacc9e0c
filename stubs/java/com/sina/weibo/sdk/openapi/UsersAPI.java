// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) UsersAPI: show answers, on the main
// thread, with the user JSON (id, idstr, screen_name, gender, avatar_hd) of the given uid; the
// name is made from the uid unless a test set the next user.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
    private static String[] nextUser;

    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** Test hook: screen_name, gender ("m" or "f") and avatar_hd of the next user shown. */
    public static synchronized void setNextUser(String screenName, String gender, String avatarHd) {
        nextUser = new String[]{screenName, gender, avatarHd};
    }

    public void show(final long uid, final RequestListener listener) {
        String[] user;
        synchronized (UsersAPI.class) {
            user = nextUser != null ? nextUser : new String[]{"weibo_" + uid, "m", ""};
            nextUser = null;
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("id", uid);
            json.put("idstr", String.valueOf(uid));
            json.put("screen_name", user[0]);
            json.put("gender", user[1]);
            json.put("avatar_hd", user[2]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final boolean valid = accessToken != null && accessToken.isSessionValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    listener.onComplete(json.toString());
                } else {
                    listener.onWeiboException(new WeiboException(
                            "{\"error\":\"expired_token\",\"error_code\":\"21327\",\"request\":\"/2/users/show.json\"}"));
                }
            }
        });
    }
}
