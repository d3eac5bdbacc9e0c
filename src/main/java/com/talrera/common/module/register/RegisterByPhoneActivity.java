/*
 * Registers an account by phone number with a verification code. Requesting a code validates the
 * number, joins it with the country code and asks PhoneCheckRequester to check it. nextStep
 * validates the password, code and number, then checks the code on the server through a listener
 * bound to that IQ namespace. submit performs the actual registration through the base class, with
 * this activity as callback. Countdown callbacks relabel the code button and reopen code requests.
 */
package com.talrera.common.module.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.register.bean.ReqCheckVerfyCodeParams;
import com.talrera.common.module.register.utils.PatternValidator;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.activity.CountdownThread.CountdownListener;
import com.talrera.common.utils.validator.InputValidator;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.IQQueryXmlnsFilter;
import com.talrera.common.xmpp.packet.ParamsIQ;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

public class RegisterByPhoneActivity extends BaseRegisterActivity implements
		CountdownListener {
	@ViewInject(R.id.et_phone_number)
	private EditText phoneEdit;
	@ViewInject(R.id.et_verification_code)
	private EditText verifyCodeEdit;
	@ViewInject(R.id.et_password)
	private EditText passwordEdit;
	@ViewInject(R.id.btn_get_verification_code)
	private Button getCodeButton;
	@ViewInject(R.id.iv_delete_content)
	ImageView deleteButton;
	@ViewInject(R.id.tv_country_code)
	private TextView countryCodeView;
	String phoneNumber;
	/**
	 * Gates code requests; OnCountdownFinish sets it back to true.
	 */
	boolean canRequestCode = true;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initWidgets() {
		super.initWidgets();
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	@OnClick(R.id.btn_get_verification_code)
	public void getVerificationCode(View v) throws Exception {
		if (canRequestCode) {
			// The number is checked for emptiness and then format before the country code text is
			// prepended and the result passed through removePlusPrefix; that combined value is
			// what the phone check receives.
			phoneNumber = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phoneNumber)) {
				showToast("手机号不能为空");
				return;
			}

			if (!InputValidator.isPhoneNumber(phoneNumber)) {
				showToast("请输入正确的手机号");
				return;
			}

			phoneNumber = TextFormatter.removePlusPrefix(countryCodeView
					.getText().toString().trim()
					+ phoneNumber);

			showContent();
			com.talrera.common.utils.tools.Singletons
					.getInstance(PhoneCheckRequester.class).checkPhone(
							phoneNumber, new CheckPhoneCallback(this));
		}
	}

	/**
	 * Sends the code request from a new thread so the network work stays off the UI thread.
	 */
	void requestVerifyCode(String phoneNumber) {
		new Thread(new SendVerifyCodeTask(this, phoneNumber)).start();
	}

	@OnClick(R.id.btn_next_step)
	public void nextStep(View v) {
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空");
			return;
		}

		if (!PatternValidator.isAlphanumeric6Plus(password)) {
			showToast("密码少于6位字符，重新设置一个吧");
			return;
		}

		String verifyCode = verifyCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(verifyCode)) {
			showToast("验证码不能为空");
			return;
		}

		if (!PatternValidator.isAlphanumeric6(verifyCode)) {
			showToast("验证码必须为六位");
			return;
		}

		phoneNumber = phoneEdit.getText().toString().trim();
		if (!InputValidator.isPhoneNumber(phoneNumber)) {
			showToast("错误的手机号");
			return;
		}

		phoneNumber = TextFormatter.removePlusPrefix(countryCodeView.getText()
				.toString().trim()
				+ phoneNumber);
		checkVerifyCode(phoneNumber, verifyCode);
	}

	private void checkVerifyCode(String phoneNumber, String verifyCode) {
		ReqCheckVerfyCodeParams params = new ReqCheckVerfyCodeParams();
		params.setXmlns("jabber:iq:register:verifycode:check");
		params.setPhone(phoneNumber);
		params.setVerifycode(verifyCode);
		XMPPConnection connection = XMPPUtils.getXMPPConnection();
		// The listener is registered before the packet is sent so a fast reply is not missed, and
		// its filter matches the same namespace the request uses.
		connection.addPacketListener(new CheckVerifyCodeListener(this,
				connection), new IQQueryXmlnsFilter(
				"jabber:iq:register:verifycode:check"));
		ParamsIQ iq = new ParamsIQ(params);
		iq.setTo("registercheck.mk");
		connection.sendPacket(iq);
	}

	/**
	 * Re-reads all three fields and rebuilds the full number the same way nextStep does, without
	 * repeating its validation, then registers with this activity as callback.
	 */
	final void submit() {
		phoneNumber = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String verifyCode = verifyCodeEdit.getText().toString().trim();
		phoneNumber = TextFormatter.removePlusPrefix(countryCodeView.getText()
				.toString().trim()
				+ phoneNumber);
		registerByPhone(phoneNumber, password, verifyCode, this);
	}

	@OnClick(R.id.iv_return)
	public void returnBack(View v) {
		finish();
	}

	@OnClick(R.id.iv_delete_content)
	public void deleteContent(View v) {
		phoneEdit.setText("");
	}

	@Override
	public void OnCountdown(int remainSeconds) {
		getCodeButton.setText(remainSeconds
				+ getString(R.string.countdown_tip));
	}

	@Override
	public void OnCountdownFinish() {
		getCodeButton.setText(getString(R.string.get_verify_code));
		canRequestCode = true;
	}
}
