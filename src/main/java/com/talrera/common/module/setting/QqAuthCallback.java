/*
 * HTTP callback for an authorisation request. On success it parses the JSON body and, when an
 * openid is present, passes the openid and access_token to the activity's requestWeixinUserInfo.
 * Every other outcome hides the activity's content view: an HTTP failure, a missing openid or
 * unparsable JSON. HTTP failures and parse errors also show an error toast.
 */
package com.talrera.common.module.setting;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class QqAuthCallback extends RequestCallBack<String> {
    final AccountCenterActivity activity;

    QqAuthCallback(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showToast("error = " + s);
        activity.hideContent();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("openid")) {
                String openId = jsonObject.getString("openid");
                // getString throws JSONException if access_token is absent, which lands in the
                // catch below.
                String accessToken = jsonObject.getString("access_token");
                // 根据accessToken获取用户信息
                activity.requestWeixinUserInfo(openId, accessToken);
            } else {
                activity.hideContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("error = " + e.getMessage());
            activity.hideContent();
        }
    }
}
