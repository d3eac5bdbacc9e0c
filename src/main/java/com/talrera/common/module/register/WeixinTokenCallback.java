/*
 * Handles the HTTP reply that should carry a WeChat openid and access token. When openid is
 * present, both values go to fetchUserInfo. A failed request toasts the error text and closes the
 * activity; a body without openid, or unparsable JSON, also closes it.
 */
package com.talrera.common.module.register;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinTokenCallback extends RequestCallBack<String> {
	final RegisterByWeixinActivity activity;

	WeixinTokenCallback(RegisterByWeixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException err, String data) {
		activity.showToast("error = " + data);
		activity.finish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> res) {
		String data = res.result;
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has("openid")) {
				String openId = jsonObject.getString("openid");
				// getString throws JSONException if access_token is missing, which reaches the
				// catch and finishes the activity.
				String accessToken = jsonObject.getString("access_token");
				activity.fetchUserInfo(accessToken, openId);
			} else {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.finish();
		}
	}

}
