/*
 * Runs QQ sign-in and then fetches the QQ user profile for registration. Start-up shows progress
 * and runs QqLoginTask on a new thread. The SDK's login result comes back through onActivityResult
 * and is handed to tencent, with this activity as the IUiListener. onComplete extracts the openid
 * and requests user info, and UserInfoListener forwards each outcome to QqLoginHandler. Cancel or
 * error at login closes the screen.
 */
package com.talrera.common.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.talrera.common.module.register.bean.QQRegisterResult;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.reliao.R;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class RegisterByQQActivity extends BaseRegisterActivity implements
		IUiListener {
	private final String scope = "all";
	Tencent tencent;

	@Override
	protected void initBaseState() {
		super.initBaseState();
		showContent();
		new Thread(new QqLoginTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10100 is handled; the login data goes to the SDK only when the result
		// code is 10101, so tencent must be set by then.
		if (requestCode == 10100) {
			if (resultCode == 10101) {
				tencent.handleLoginData(data, this);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_register_by_qq;
	}

	@Override
	public void onCancel() {
		showToast(getString(R.string.cancel));
		finish();
	}

	@Override
	public void onComplete(Object response) {
		// The response is serialized to text and read with Gson only to obtain the openid, which
		// travels with the user-info request.
		JSONObject obj = (JSONObject) response;
		String info = obj.toString();
		// the response carries the access token, so it is not logged
		LogUtils.jLog().e("授权登录完成");
		QQRegisterResult result = new Gson().fromJson(info,
				QQRegisterResult.class);
		UserInfo info2 = new UserInfo(this, tencent.getQQToken());
		info2.getUserInfo(new UserInfoListener(this, "get_simple_userinfo",
				result.getOpenid()));
	}

	@Override
	public void onError(UiError error) {
		finish();
	}

	/**
	 * Turns each SDK callback into a message for QqLoginHandler: what 0 carries the response, 1
	 * carries the UiError and 2 has no payload; nothing is sent while finished is true.
	 */
	class UserInfoListener implements IUiListener {
		private boolean finished;
		RegisterByQQActivity context;
		private String action;
		private Handler handler = new QqLoginHandler(this);
		String openId;

		public UserInfoListener(RegisterByQQActivity context, String action, String openId) {
			this.context = context;
			this.action = action;
			this.openId = openId;
		}

		@Override
		public void onComplete(Object response) {
			if (!finished) {
				Message msg = handler.obtainMessage();
				msg.what = 0;
				msg.obj = response;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onError(UiError error) {
			if (!finished) {
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.obj = error;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onCancel() {
			if (!finished) {
				Message msg = handler.obtainMessage();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.jLog().e("<onDestroy>");
	}
}
