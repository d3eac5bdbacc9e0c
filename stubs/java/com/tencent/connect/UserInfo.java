// Stand-in for the QQ SDK (com.tencent.connect) UserInfo: getUserInfo answers, on the main thread,
// with a JSONObject holding ret 0, nickname, gender ("男"/"女"), figureurl_qq_1 and figureurl_qq_2;
// the nickname comes from the session's openid unless a test set the next user.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private static String[] nextUser;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Test hook: nickname, gender ("男" or "女") and avatar url of the next user info. */
    public static synchronized void setNextUser(String nickname, String gender, String figureUrl) {
        nextUser = new String[]{nickname, gender, figureUrl};
    }

    public void getUserInfo(final IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(100030, "not logged in", null));
                }
            });
            return;
        }
        String[] user;
        synchronized (UserInfo.class) {
            user = nextUser != null ? nextUser : new String[]{"qq_" + token.getOpenId(), "男", ""};
            nextUser = null;
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("nickname", user[0]);
            json.put("gender", user[1]);
            json.put("figureurl_qq_1", user[2]);
            json.put("figureurl_qq_2", user[2]);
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
}
