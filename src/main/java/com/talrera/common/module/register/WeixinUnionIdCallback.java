/*
 * Handles the reply that should carry the WeChat unionid. When it is present, it goes to
 * fetchWeixinUserInfo together with the openId and accessToken kept from construction. A failed
 * request, a missing unionid or bad JSON closes the activity.
 */
package com.talrera.common.module.register;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinUnionIdCallback extends RequestCallBack<String> {
	final RegisterByWeixinActivity activity;
	/**
	 * openId and accessToken are held here because only unionid is read from the reply itself.
	 */
	private final String openId;
	private final String accessToken;

	WeixinUnionIdCallback(RegisterByWeixinActivity activity, String openId, String accessToken) {
		this.activity = activity;
		this.openId = openId;
		this.accessToken = accessToken;
	}

	@Override
	public void onFailure(HttpException err, String data) {
		activity.finish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> res) {
		String data = res.result;
		try {
			JSONObject jsonObject = new JSONObject(data);
			if (jsonObject.has("unionid")) {
				String unionid = jsonObject.getString("unionid");
				// The argument order is openId, unionid, accessToken, unlike the constructor's
				// openId, accessToken order.
				activity.fetchWeixinUserInfo(openId, unionid, accessToken);
			} else {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.finish();
		}
	}

}
