// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) SsoHandler: authorize answers at once,
// on the main thread, with a uid (numeric, from the app key and a counter, or the one a test set),
// a token and its lifetime.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private static int counter;
    private static String nextUid;

    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /** Test hook: the uid that the next authorisation answers with. */
    public static synchronized void setNextUid(String uid) {
        nextUid = uid;
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        String uid;
        synchronized (SsoHandler.class) {
            counter++;
            uid = nextUid != null ? nextUid
                    : String.valueOf(1000000000L + (authInfo.getAppKey().hashCode() & 0xffff) * 1000L + counter);
            nextUid = null;
        }
        values.putString("uid", uid);
        values.putString("access_token", "weibo-token-" + authInfo.getAppKey() + "-" + uid);
        values.putString("expires_in", "86400");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /**
     * No Weibo activity is started, so no activity result belongs to this handler.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
