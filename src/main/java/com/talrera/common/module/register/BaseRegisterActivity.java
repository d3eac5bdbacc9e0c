/*
 * Drives account registration and third-party sign-in checks for screens that extend it. Each
 * register method records its path in currentRegisterType and passes its own values into
 * sendRegisterRequest. That method builds a register IQ with encrypted identity and device fields
 * and sends it to register.mk. The reply goes back through RegisterCallback, where success starts
 * RegisterLoginRunnable on a new thread and failure closes the screen. checkThirdpartyRegister
 * sends a similar check to registercheck.mk, and loginWithPassword validates its input and then
 * logs in on a background thread.
 */
package com.talrera.common.module.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talrera.common.constant.Constant;
import com.talrera.common.module.register.bean.RegisterResults;
import com.talrera.common.module.register.bean.ReqCheckThirdpartyParams;
import com.talrera.common.module.register.bean.ReqRegisterParams;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

public abstract class BaseRegisterActivity extends BaseActivity implements
		RegisterCallback {
	/**
	 * Identifies the registration path in progress; as an enum it is Serializable, so
	 * CompleteUserDataActivtiy can read it back from its "type" Intent extra.
	 */
	public enum registerType {
		phone, qq, weixin, weibo
	}

	/**
	 * Name of the SharedPreferences file that caches third-party profile JSON;
	 * CompleteUserDataActivtiy reads its qq_info, weixin_info and weibo_info keys.
	 */
	public static final String THIRD_PART_REGISTER_INFO = "third_part_register_info";

	/**
	 * sendRegisterRequest takes its arguments in the order phone, password, code, nick, email,
	 * sina, qq, weixin; each third-party entry point fills only its nick and its own id slot and
	 * uses LoginType.uid, while the phone path uses LoginType.tel.
	 */
	protected void registerByWeibo(String thirdPartNick, String sinaId,
			RegisterCallback listener) {
		currentRegisterType = registerType.weibo;
		sendRegisterRequest(null, null, null, thirdPartNick, null, sinaId,
				null, null, listener, UserAuthentication.LoginType.uid);
	}

	protected void registerByPhone(String phoneNum, String password,
			String verificationCode, RegisterCallback listener) {
		currentRegisterType = registerType.phone;
		sendRegisterRequest(phoneNum, password, verificationCode, null, null,
				null, null, null, listener, UserAuthentication.LoginType.tel);
	}

	protected void registerByQq(String thirdPartNick, String qqId,
			RegisterCallback listener) {
		currentRegisterType = registerType.qq;
		sendRegisterRequest(null, null, null, thirdPartNick, null, null, qqId,
				null, listener, UserAuthentication.LoginType.uid);
	}

	protected void registerByWeixin(String thirdPartNick, String weixinId,
			RegisterCallback listener) {
		currentRegisterType = registerType.weixin;
		sendRegisterRequest(null, null, null, thirdPartNick, null, null, null,
				weixinId, listener, UserAuthentication.LoginType.uid);
	}

	/**
	 * Each register method and checkThirdpartyRegister overwrite this before sending, so it holds
	 * the path of the latest request.
	 */
	registerType currentRegisterType;

	public static final int ERROR_NICK_EXISTED = 500;
	public static final int ERROR_EMAIL_EXISTED = 501;
	public static final int ERROR_PASSWORD_TOO_SHORT = 502;
	public static final int ERROR_PHONE_EXISTED = 503;
	public static final int ERROR_DEVICE_HAVE_REGISTER = 504;

	private void sendRegisterRequest(final String phoneNum,
			final String password, final String verificationCode,
			final String thirdPartNick, final String email,
			final String sinaId, final String qqId, final String weixinId,
			final RegisterCallback listener,
			final UserAuthentication.LoginType type) {
		// Shows the progress state; within this method it is hidden again only when sending fails
		// because there is no network.
		showContent();
		final String encryptKey = Constant.getEncryptKey();
		final ReqRegisterParams registerParams = new ReqRegisterParams();
		registerParams.setXmlns("jabber:iq:register");
		registerParams.setThird_nick(thirdPartNick);

		// Each identity field is DES-encrypted with the shared key only when it is non-empty, so
		// null or blank arguments leave the parameter unset; the third-party nick above is set as
		// given, even when null.
		if (!TextUtils.isEmpty(phoneNum))
			registerParams.setPhone(DES.encryptDES(phoneNum, encryptKey));

		if (!TextUtils.isEmpty(password))
			registerParams.setPassword(DES.encryptDES(password, encryptKey));

		if (!TextUtils.isEmpty(verificationCode))
			registerParams.setVerifycode(DES.encryptDES(verificationCode,
					encryptKey));

		if (!TextUtils.isEmpty(email))
			registerParams.setEmail(DES.encryptDES(email, encryptKey));

		if (!TextUtils.isEmpty(sinaId))
			registerParams.setSina_id(DES.encryptDES(sinaId, encryptKey));

		if (!TextUtils.isEmpty(qqId))
			registerParams.setQq_id(DES.encryptDES(qqId, encryptKey));

		if (!TextUtils.isEmpty(weixinId))
			registerParams.setWeixin_id(DES.encryptDES(weixinId, encryptKey));

		// Every request carries device details: the unique id and MAC are encrypted with the same
		// key, while OS, SDK version and model are sent as plain values.
		registerParams.setOs(DeviceInfo.getOs());
		registerParams.setUniqueid(DES.encryptDES(DeviceInfo.getUniqueId(this),
				encryptKey));
		registerParams.setSdkversion(DeviceInfo.getSdkVersion());
		registerParams.setMac(DES.encryptDES(DeviceInfo.getMacAddress(this),
				encryptKey));
		registerParams.setModel(DeviceInfo.getModel());
		registerParams.setVersion("v1");
		try {
			// RegisterResultListener gets this activity, the caller's listener and the login type,
			// and the IQ is addressed to the register.mk service.
			XMPPUtils.sendIQ(registerParams, new RegisterResultListener(this,
					listener, type), "register.mk");
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			hideContent();
			e.printStackTrace();
		}
	}

	/**
	 * An empty user name is rejected before an empty password, with one toast and a return; only
	 * when both are present does LoginRunnable run, on a new thread so the login stays off the UI
	 * thread.
	 */
	protected void loginWithPassword(String userName, String password,
			UserAuthentication.LoginType type) {
		if (TextUtils.isEmpty(userName)) {
			showToast("用户名不能为空");
			return;
		}

		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
			return;
		}

		new Thread(new LoginRunnable(this, userName, password, type)).start();
	}

	protected void checkThirdpartyRegister(final String nickname,
			final String qqId, final String sinaId, final String weixinId,
			final String weixinUniqueId, final String phoneNum) {
		showContent();
		String encryptKey = Constant.getEncryptKey();
		ReqCheckThirdpartyParams checkParams = new ReqCheckThirdpartyParams();
		// These checks run in a fixed order and each overwrites currentRegisterType, so the last
		// non-empty id wins: with both qqId and weixinId set, the type ends as weixin while both
		// ids are still sent.
		if (!TextUtils.isEmpty(qqId)) {
			currentRegisterType = registerType.qq;
			checkParams
					.setQq_id(DES.encryptDES(qqId, encryptKey));
		}
		if (!TextUtils.isEmpty(sinaId)) {
			currentRegisterType = registerType.weibo;
			checkParams.setSina_id(DES.encryptDES(sinaId, encryptKey));
		}
		if (!TextUtils.isEmpty(phoneNum)) {
			currentRegisterType = registerType.phone;
			checkParams.setPhone(DES.encryptDES(phoneNum, encryptKey));
		}
		if (!TextUtils.isEmpty(weixinId)) {
			currentRegisterType = registerType.weixin;
			checkParams.setWeixin_id(DES.encryptDES(weixinId, encryptKey));
		}
		if (!TextUtils.isEmpty(weixinUniqueId))
			checkParams.setWeixin_uniqueid(weixinUniqueId);
		checkParams.setUniqueid(DES.encryptDES(DeviceInfo.getUniqueId(this),
				encryptKey));
		checkParams.setXmlns("jabber:iq:login:thirdpart");
		// Unlike sendRegisterRequest, a missing network here closes the screen instead of only
		// hiding the progress state.
		try {
			XMPPUtils.sendIQ(checkParams, new ThirdpartyCheckListener(this,
					qqId, nickname, sinaId, weixinId, encryptKey),
					"registercheck.mk");
		} catch (NoNetworkException e) {
			showToast(R.string.no_network);
			finish();
			e.printStackTrace();
		}

	}

	/**
	 * Ignores the login type and starts RegisterLoginRunnable with the result on a new thread.
	 */
	@Override
	public void onRegisterSuccess(RegisterResults result,
			UserAuthentication.LoginType type) {
		new Thread(new RegisterLoginRunnable(this, result)).start();
	}

	/**
	 * Only request code 10 with RESULT_OK closes this screen; every other result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10 && resultCode == RESULT_OK)
			finish();
	}

	/**
	 * Any registration error closes the screen, whatever the error is.
	 */
	@Override
	public void onRegisterFailed(XMPPError error) {
		finish();
	}

	/**
	 * Back hides the progress state and finishes the screen, then still passes the key on to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideContent();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
