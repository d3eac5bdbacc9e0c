/*
 * Resets a forgotten password in two server round trips: one requests a verification code for the
 * phone number, and the other sends that code with the new password. The number is built by
 * joining the shown country code to the typed phone and passing it through
 * TextFormatter.removePlusPrefix. Replies go to FindPasswordCodeListener and
 * FindPasswordResultListener, which hide the state shown here before sending. The code listener
 * clears codeSendAllowed, and OnCountdownFinish sets it again, so no new code is requested during
 * the countdown.
 */
package com.talrera.common.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.constant.Constant;
import com.talrera.common.module.login.bean.ReqFindPasswordParams;
import com.talrera.common.module.register.bean.ReqVerifyCodeParams;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.utils.device.DeviceInfo;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.security.DES;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

public class FindPasswordActivity extends BaseActivity implements CountdownThread.CountdownListener {

    @ViewInject(R.id.et_phone)
    private EditText phoneInput;

    @ViewInject(R.id.et_verification_code)
    private EditText verificationCodeInput;

    @ViewInject(R.id.et_new_password)
    private EditText newPasswordInput;

    @ViewInject(R.id.btn_get_verification_code)
    private Button getCodeButton;

    @ViewInject(R.id.iv_delete_content)
    ImageView clearButton;

    @ViewInject(R.id.tv_country_code)
    private TextView countryCodeView;

    /**
     * Written by FindPasswordCodeListener. While it is false, sendVerifyCode does nothing, not
     * even show a toast.
     */
    boolean codeSendAllowed = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
    }

    @OnClick(R.id.btn_get_verification_code)
    public void getVerificationCode(View view) {
        String phone = phoneInput.getText().toString().trim();
        String countryCode = countryCodeView.getText().toString().trim();
        // An empty phone is passed on as is, so sendVerifyCode can report it. Otherwise country
        // code "+1" and phone "5550100" are joined as "+15550100" before removePlusPrefix is
        // applied.
        sendVerifyCode(TextUtils.isEmpty(phone) ? phone : TextFormatter.removePlusPrefix(countryCode + phone));
    }

    /**
     * 发送验证码
     * @param phone 电话号码
     */
    private void sendVerifyCode(String phone) {
        if (codeSendAllowed) {
            if (TextUtils.isEmpty(phone)) {
                showToast("手机号码不能为空");
            } else {
                String encryptKey = Constant.getEncryptKey();

                ReqVerifyCodeParams params = new ReqVerifyCodeParams();
                params.setXmlns("jabber:iq:register:find:verifycode");
                params.setPhone(phone);
                // The device id is DES-encrypted with the key from Constant.getEncryptKey and sent
                // as uniqueid along with the phone.
                params.setUniqueid(DES.encryptDES(DeviceInfo.getDeviceId(this), encryptKey));

                // The listener's hideContent undoes this on a reply or an error, and the catch
                // below undoes it when there is no network.
                showContent();
                try {
                    XMPPUtils.sendIQ(params, new FindPasswordCodeListener(this), "registercheck.mk");
                } catch (NoNetworkException e) {
                    hideContent();
                    showToast(R.string.no_network);
                    e.printStackTrace();
                }
            }

        }
    }

    @OnClick(R.id.btn_find_password)
    public void findPassword(View view) {

        String verifyCode = verificationCodeInput.getText().toString().trim();//验证码文本框
        String phone = phoneInput.getText().toString().trim();//电话号码文本框
        String newPassword = newPasswordInput.getText().toString().trim();

        String countryCode = countryCodeView.getText().toString().trim();

        // The same empty-phone rule applies here, so resetPassword sees an empty string and shows
        // its own message.
        resetPassword(verifyCode, TextUtils.isEmpty(phone) ? phone : TextFormatter.removePlusPrefix(countryCode + phone), newPassword);

    }

    public void resetPassword(String verifyCode, String phone, String newPassword) {

        // Checks run in the order phone, code, password, length, and only the first failure is
        // shown. A five-character password such as "abcde" stops at the length check.
        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码不能为空");
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast("密码不能为空");
        } else if (newPassword.length() < 6) {
            showToast("密码长度不能小于6");
        }else{

            String encryptKey = Constant.getEncryptKey();

            ReqFindPasswordParams params = new ReqFindPasswordParams();
            params.setXmlns("jabber:iq:phone:retrievepassword");
            params.setVerifycode(verifyCode);
            params.setPhone(phone);
            // The new password is DES-encrypted with the same key used for the device id.
            params.setPassword(DES.encryptDES(newPassword, encryptKey));

            showContent();
            try {
                // Sent as an IQ of type SET, unlike the code request, which uses the sendIQ
                // overload without a type.
                XMPPUtils.sendIQ(params,
                        new FindPasswordResultListener(this), "registercheck.mk", IQ.Type.SET);
            } catch (NoNetworkException e) {
                hideContent();
                showToast(R.string.no_network);
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void returnBack(View view) {
        finish();
    }

    @OnClick(R.id.iv_delete_content)
    public void cleanContent(View view) {//清除文本框的内容
        phoneInput.setText("");
    }

    @Override
    public void OnCountdown(int count) {
        // The label shows the remaining count followed by the countdown_tip text.
        getCodeButton.setText(count + getString(R.string.countdown_tip));
    }

    @Override
    public void OnCountdownFinish() {
        codeSendAllowed = true;
        getCodeButton.setText(getString(R.string.get_verify_code));
    }

}
