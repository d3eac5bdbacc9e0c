/*
 * Weibo sign-in screen. On start it shows progress and runs a WeiboLoginTask on a new thread.
 * SinaAuthListener handles the OAuth result: it saves a valid token and, when the token carries a
 * uid, requests that user's profile from the Weibo users API, with the reply going to a
 * WeiboUserInfoListener. An invalid token, a cancel or an exception ends the activity with a
 * message.
 */
package com.talrera.common.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.sinaweibo.SinaTokenStore;
import com.talrera.reliao.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

/**
 * 微博登录(注册)
 *
 */
public class RegisterBySinaActivity extends BaseRegisterActivity {

	AuthInfo authInfo;

	Oauth2AccessToken accessToken;

	ShareConfig authInfoProvider;

	SsoHandler ssoHandler;

	class SinaAuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			accessToken = Oauth2AccessToken.parseAccessToken(values);
			// A token that fails isSessionValid counts as a failure, and any code value in the
			// bundle is added to the failure toast.
			if (accessToken.isSessionValid()) {
				// 保存 Token
				SinaTokenStore.saveAccessToken(RegisterBySinaActivity.this, accessToken);

				// Without a uid there is no user to look up, so progress is hidden and the
				// activity closes.
				if (!TextUtils.isEmpty(accessToken.getUid())) {
					fetchWeiboUserInfo();
				} else {
					hideContent();
					finish();
				}

			} else {
				String code = values.getString("code");
				String errorMsg = "授权失败";
				if (!TextUtils.isEmpty(code)) {
					errorMsg = errorMsg + "\n" + "Obtained the code: " + code;
				}
				Toast.makeText(RegisterBySinaActivity.this, errorMsg, Toast.LENGTH_LONG).show();
				finish();
			}
		}

		@Override
		public void onCancel() {
			showToast(getString(R.string.cancel));
			finish();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			showToast("Auth exception : " + e.getMessage());
			finish();
		}
	}

	@Override
	protected void initBaseState() {
		super.initBaseState();

		showContent();
		new Thread(new WeiboLoginTask(this)).start();

	}

	@Override
	protected int getLayoutResId() {

		return R.layout.activity_register_by_sina;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded to ssoHandler, which must already be set when any result
		// arrives, or this line throws NullPointerException.
		ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	private UsersAPI usersApi;

	private RequestListener userInfoListener = new WeiboUserInfoListener(this);

	private void fetchWeiboUserInfo() {

		usersApi = new UsersAPI(this, authInfoProvider.getAppId(), accessToken);
		// The uid string is parsed as a long for the users API, so a non-numeric uid throws
		// NumberFormatException.
		long uid = Long.parseLong(accessToken.getUid());
		usersApi.show(uid, userInfoListener);

	}

}
