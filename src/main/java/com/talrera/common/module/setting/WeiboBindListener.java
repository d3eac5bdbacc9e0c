/*
 * Receives a Weibo SDK API reply during account binding on AccountCenterActivity. A reply that
 * parses as a user leads to a bind request through the SettingLogic singleton. The Weibo uid is
 * DES-encrypted with Constant.getEncryptKey() and passed as the token, and WeiboBindCallback
 * handles the outcome.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.constant.Constant;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.security.DES;
import com.talrera.reliao.R;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 微博绑定的回调
 */
class WeiboBindListener implements RequestListener {

    final AccountCenterActivity activity;

    WeiboBindListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // An empty response does nothing at all: no toast appears and hideContent is not called.
        if (!TextUtils.isEmpty(response)) {
            User user = User.parse(response);
            if (user != null) {
                String key = Constant.getEncryptKey();
                String token;
                try {
                    token = DES.encryptDES(activity.accessToken.getUid(), key);
                    // The screen name is the first argument, the encrypted uid is the fourth, and
                    // every other argument is null.
                    Singletons.getInstance(SettingLogic.class).bindAccount(user.screen_name, null, null, token, null, null, new WeiboBindCallback(this, user));
                } catch (NoNetworkException e) {
                    activity.hideContent();
                    activity.showToast(R.string.no_network);
                    e.printStackTrace();
                }
            } else {
                // If the response does not parse as a user, the raw response text itself is shown
                // as a long toast.
                Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
                activity.hideContent();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The exception message is parsed into an ErrorInfo and shown through its toString, and
        // then loading is hidden.
        ErrorInfo info = ErrorInfo.parse(e.getMessage());
        Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
        activity.hideContent();
    }
}
