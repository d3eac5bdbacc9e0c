/*
 * Receives the Weibo user-info response. A non-empty body is parsed into a User and saved raw
 * under "weibo_info"; the screen name and the token uid then start the third-party registration
 * check. An empty body, an unparsable user or a request exception hides the loading view and
 * closes the activity. An exception also toasts its parsed error info.
 */
package com.talrera.common.module.register;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboUserInfoListener implements RequestListener {
	final RegisterBySinaActivity activity;

	WeiboUserInfoListener(RegisterBySinaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		// 调用 User#parse 将JSON串解析成User对象
		if (!TextUtils.isEmpty(response)) {
			User user = User.parse(response);
			// The raw response is stored before the null check, so it is kept even when parsing
			// yields no user.
			activity.getSharedPreferences("third_part_register_info", Context.MODE_PRIVATE).edit()
					.putString("weibo_info", response).commit();
			if (user != null) {
				// The uid comes from the activity's accessToken, which WeiboLoginTask assigned
				// before authorizing.
				activity.checkThirdpartyRegister(user.screen_name, null, activity.accessToken.getUid(), null, null, null);
			} else {
				activity.hideContent();
				activity.finish();
			}
		} else {
			activity.hideContent();
			activity.finish();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		ErrorInfo info = ErrorInfo.parse(e.getMessage());
		Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
		activity.hideContent();
		activity.finish();
	}
}
