/*
 * Resets a forgotten password by phone: the user requests a verification code, then submits phone,
 * code and a new password through the SettingLogic singleton. Both steps build the number the same
 * way, prefixing the country-code text and passing the result through
 * TextFormatter.removePlusPrefix. Replies go to VerifyCodeListener and ResetPasswordListener.
 * submit is reached from the title-bar complete text via GetPasswordClickListener, and
 * OnCountdownFinish restores the code button when the timer ends.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.activity.CountdownThread.CountdownListener;
import com.talrera.common.utils.validator.InputValidator;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

public class GetPasswordActivity extends BaseTitleActivity implements CountdownListener {

    @ViewInject(R.id.et_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.et_ver_code)
    private EditText verCodeEdit;
    @ViewInject(R.id.et_password)
    private EditText passwordEdit;
    @ViewInject(R.id.tv_ver_code)
    TextView verCodeText;
    /**
     * Starts true so the first tap can request a code; OnCountdownFinish sets it back to true when
     * the timer ends.
     */
    boolean canGetVerCode = true;
    private String phoneNumber;
    private String verCode;
    @ViewInject(R.id.tv_country_code)
    private TextView countryCodeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_get_password;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.find_password);
        addRightText(getString(R.string.complete), new GetPasswordClickListener(this));
        phoneEdit.addTextChangedListener(new GetPasswordTextWatcher(this));
    }

    @OnClick(R.id.tv_ver_code)
    public void getVerCode(View v) throws NoNetworkException {
        if (canGetVerCode) {
            phoneNumber = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast(R.string.phone_empty_tips);
                return;

            }
            if (!InputValidator.isValidPhone(phoneNumber)) {
                showToast(R.string.phone_correct_tips);
                return;
            }
            // The country code is joined before the plus handling, so
            // TextFormatter.removePlusPrefix sees the prefix that came from the country-code text.
            phoneNumber = countryCodeText.getText().toString().trim() + phoneNumber;
            phoneNumber = TextFormatter.removePlusPrefix(phoneNumber);
            try {
                Singletons.getInstance(SettingLogic.class).getVerifyCode(phoneNumber, new VerifyCodeListener(this));
            } catch (NoNetworkException e) {
                showToast(R.string.no_network);
                e.printStackTrace();
            }

        }
    }

    /**
     * Checks stop at the first failure: empty phone, empty code, then a trimmed password that is
     * empty or under 6 characters. The number is then built exactly as in getVerCode, so the
     * server gets the same form of the phone the code was sent to.
     */
    final void submit() {
        phoneNumber = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.phone_empty_tips);
            return;
        }
        verCode = verCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verCode)) {
            showToast(R.string.veify_empty_tips);
            return;
        }
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showToast(getString(R.string.set_password_tips));
            return;
        }
        phoneNumber = countryCodeText.getText().toString().trim() + phoneNumber;
        phoneNumber = TextFormatter.removePlusPrefix(phoneNumber);
        // The loading view is hidden here only on the no-network path; once the request is sent,
        // ResetPasswordListener handles the outcome.
        showContent();
        try {
            Singletons.getInstance(SettingLogic.class).findPassword(phoneNumber, verCode, password,
                    new ResetPasswordListener(this));
        } catch (NoNetworkException e) {
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    @Override
    public void OnCountdown(int curTime) {
        // Shows the remaining count followed by the countdown_tip text.
        verCodeText.setText(curTime + getString(R.string.countdown_tip));
    }

    @Override
    public void OnCountdownFinish() {
        canGetVerCode = true;
        verCodeText.setText(getString(R.string.get_verify_code));
    }
}
