/*
 * WeChat sign-in screen. On start it shows progress, builds an HTTP client on port 443, registers
 * a receiver for the WeChat auth broadcast and starts a WeixinLoginTask thread. An auth code
 * received with success is exchanged for an access token. The token exchange and the two
 * sns/userinfo requests each hand their reply to their own callback class, and refusal, cancel or
 * any other error code finishes the activity.
 */
package com.talrera.common.module.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.talrera.common.net.HttpFactory;
import com.talrera.reliao.Manifest;
import com.talrera.reliao.R;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信登录(注册)
 * 
 * 
 */
public class RegisterByWeixinActivity extends BaseRegisterActivity {

	HttpUtils httpUtils;

	private WeixinAuthReceiver authReceiver;

	IWXAPI wxApi;

	/**
	 * Only the auth-success action is handled. A missing errcode defaults to -1, which falls into
	 * the default branch and finishes the activity.
	 */
	private class WeixinAuthReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.talrera.common.action_weixin_auth_success")) {
				int code = intent.getIntExtra("errcode", -1);

				switch (code) {
				// Code 0 carries the auth code to exchange for a token. Codes -4 and -2 show the
				// refusal and cancel toasts before finishing.
				case 0:

					String authCode = intent.getStringExtra("code");

					requestAccessToken(authCode);
					break;
				case -4:
					showToast(getString(R.string.user_refuse));
					finish();
					break;
				case -2:
					showToast(getString(R.string.cancel));
					finish();
					break;
				default:
					finish();
					break;
				}
			}
		}

	}

	@Override
	protected void initBaseState() {
		super.initBaseState();

		showContent();

		httpUtils = HttpFactory.createDefault(this, false, 443);

		authReceiver = new WeixinAuthReceiver();
		IntentFilter filter = new IntentFilter("com.talrera.common.action_weixin_auth_success");
		// Only senders that hold the app's xmpp permission can deliver this broadcast, and
		// onDestroy unregisters the receiver.
		registerReceiver(authReceiver, filter, Manifest.permission.xmpp, null);

		new Thread(new WeixinLoginTask(this)).start();

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_register_by_weixin;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(authReceiver);
	}

	/**
	 * 请求微信AccessToken
	 * 
	 * @param code
	 */
	public void requestAccessToken(String code) {
		// Progress is shown again because the exchange is a network call. It sends the code with
		// grant_type authorization_code, and WeixinTokenCallback receives the reply.
		showContent();

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("appid", "YOUR_WEIXIN_APP_ID");
		params.addQueryStringParameter("secret", "YOUR_WEIXIN_APP_SECRET");
		params.addQueryStringParameter("code", code);
		params.addQueryStringParameter("grant_type", "authorization_code");

		httpUtils.send(HttpRequest.HttpMethod.GET, getString(R.string.url_weixin_api) + "sns/oauth2/access_token", params,
				new WeixinTokenCallback(this));

	}

	/**
	 * 获取微信用户信息
	 * 
	 * @param token
	 * @param openId
	 */
	public void fetchUserInfo(String token, String openId) {
		// Both user-info methods call sns/userinfo with the same token and openid. This one hands
		// the reply to WeixinUnionIdCallback, and fetchWeixinUserInfo hands it to
		// WeixinUserInfoCallback together with an already known unionId.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("access_token", token);
		params.addQueryStringParameter("openid", openId);
		httpUtils.send(HttpRequest.HttpMethod.GET, getString(R.string.url_weixin_api) + "sns/userinfo", params,
				new WeixinUnionIdCallback(this, openId, token));
	}

	/**
	 * 获取微信用户信息
	 * 
	 * @param openId
	 * @param unionId
	 * @param token
	 */
	void fetchWeixinUserInfo(String openId, String unionId, String token) {

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("access_token", token);
		params.addQueryStringParameter("openid", openId);
		httpUtils.send(HttpRequest.HttpMethod.GET, getString(R.string.url_weixin_api) + "sns/userinfo", params,
				new WeixinUserInfoCallback(this, openId, unionId));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides progress and closes the screen without waiting for the auth flow. Other keys
		// return false and are left to normal handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideContent();
			finish();
			return true;
		}
		return false;
	}

}
