/*
 * HTTP callback for the WeChat user-info request. A 200 reply with a non-empty body is parsed for
 * its nickname, which is toasted. The nickname is then sent to SettingLogic.bindAccount with the
 * given password, DES-encrypted with Constant's key, and a WeixinBindCallback handles the result.
 * Every failure path hides the activity's content view.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrera.common.constant.Constant;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.security.DES;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinUserInfoCallback extends RequestCallBack<String> {
    final AccountCenterActivity activity;
    private final String password;

    WeixinUserInfoCallback(AccountCenterActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideContent();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        // A non-200 status or an empty body ends the flow here, since neither can yield a
        // nickname.
        if (responseInfo.statusCode != 200 || TextUtils.isEmpty(response)) {
            activity.hideContent();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String nickName = jsonObject.getString("nickname");
            activity.showToast("nickName = " + nickName);
            try {
                String encryptKey = Constant.getEncryptKey();
                // The encrypted password fills the sixth bindAccount argument, the slot that
                // UserInfoHandler leaves null for QQ.
                Singletons.getInstance(SettingLogic.class).bindAccount(nickName, null, null, null, null, DES.encryptDES(password, encryptKey), new WeixinBindCallback(this, nickName));
            } catch (NoNetworkException e) {
                e.printStackTrace();
                activity.hideContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideContent();
        }
    }

}
