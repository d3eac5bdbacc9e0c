/*
 * Handler for the QQ user-info result. Message 0 carries the user-info JSONObject: its nickname
 * and the QQ openid, DES-encrypted with Constant's key, are sent to SettingLogic.bindAccount
 * together with a QqBindCallback. Messages 1 and 2 only hide the activity's content view.
 */
package com.talrera.common.module.setting;

import android.os.Handler;
import android.os.Message;

import com.talrera.common.constant.Constant;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.security.DES;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler {

    final AccountCenterActivity.QqUiListener holder;

    UserInfoHandler(AccountCenterActivity.QqUiListener qqUiListener) {
        holder = qqUiListener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                JSONObject response = (JSONObject) msg.obj;
                try {
                    // A missing nickname ends in the outer catch, which only prints the trace and
                    // leaves the content view as it is.
                    String qqNickname = response.getString("nickname");
                    try {
                        String encryptKey = Constant.getEncryptKey();
                        // The encrypted openid fills the fifth bindAccount argument, while
                        // WeixinUserInfoCallback fills the sixth instead.
                        Singletons.getInstance(SettingLogic.class).bindAccount(qqNickname, null, null, null, DES.encryptDES(holder.activity.qqRegisterResult.getOpenid(), encryptKey), null, new QqBindCallback(this, qqNickname));
                    } catch (NoNetworkException e) {
                        holder.activity.hideContent();
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                holder.activity.hideContent();
                break;
            case 2:
                holder.activity.hideContent();
                break;
        }
    }
}
