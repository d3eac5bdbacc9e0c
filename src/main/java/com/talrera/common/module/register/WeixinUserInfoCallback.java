/*
 * Handles the WeChat user-profile reply. A non-empty JSON body is saved under "weixin_info", and
 * its nickname, with the openId and accessToken from construction, starts the third-party
 * registration check. An empty body or a failed request closes the activity. Bad JSON or a missing
 * nickname toasts first and then closes it.
 */
package com.talrera.common.module.register;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinUserInfoCallback extends RequestCallBack<String> {
	final RegisterByWeixinActivity activity;
	private final String openId;
	private final String accessToken;

	WeixinUserInfoCallback(RegisterByWeixinActivity activity, String openId, String accessToken) {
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
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				// The profile is saved before nickname is read, so a profile lacking nickname is
				// still stored even though the flow then ends.
				activity.getSharedPreferences("third_part_register_info", Context.MODE_PRIVATE).edit()
						.putString("weixin_info", jsonObject.toString()).commit();

				String username = jsonObject.getString("nickname");
				// openId and accessToken fill the WeChat slots of checkThirdpartyRegister; the QQ
				// and Weibo slots stay null.
				activity.checkThirdpartyRegister(username, null, null, openId, accessToken, null);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showToast("JSONException");
				activity.finish();
			}
		} else {
			activity.finish();
		}
	}
}
