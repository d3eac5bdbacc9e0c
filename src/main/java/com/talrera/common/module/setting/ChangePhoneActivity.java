/*
 * Rebinds the account's phone number in two steps against the UserInfoLogic singleton: first
 * request a code for the number with its country code prefixed, then send the same kind of number
 * together with the entered code. Both steps call getBindVerificationCode, with a null code for
 * the request and the typed code for the bind. Results arrive at SendCodeListener and
 * BindPhoneListener. The countdown callbacks drive verCodeText and the canGetVerCode flag that
 * gates new requests, and showErrorByCode maps server error codes to toasts.
 */
package com.talrera.common.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.activity.CountdownThread.CountdownListener;
import com.talrera.common.utils.validator.InputValidator;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

public class ChangePhoneActivity extends BaseTitleActivity implements CountdownListener {

    @ViewInject(R.id.et_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.et_ver_code)
    private EditText verCodeEdit;
    @ViewInject(R.id.tv_complete)
    TextView completeText;
    @ViewInject(R.id.tv_ver_code)
    TextView verCodeText;
    @ViewInject(R.id.tv_country_code)
    private TextView countryCodeText;
    /**
     * Gates getVerCode: OnCountdown clears it on every tick and OnCountdownFinish sets it back, so
     * taps while a countdown runs are ignored.
     */
    boolean canGetVerCode = true;
    private String phoneNumber;
    private String verCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chagne_phone;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.change_phone);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @OnClick(R.id.tv_ver_code)
    public void getVerCode(View v) {
        if (canGetVerCode) {
            phoneNumber = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast(R.string.phone_empty_tips);
                return;

            }
            // Validation runs on the bare number; the country code is added only afterwards, e.g.
            // "+1" and "5551234" become "+15551234".
            if (!InputValidator.isValidPhone(phoneNumber)) {
                showToast(R.string.phone_correct_tips);
                return;
            }
            phoneNumber = countryCodeText.getText().toString().trim() + phoneNumber;
            try {
                // Passing a null code asks for a code to be sent. Unlike complete, no loading view
                // is shown for this request.
                Singletons.getInstance(UserInfoLogic.class).getBindVerificationCode(phoneNumber, null,
                        new SendCodeListener(this));
            } catch (NoNetworkException e) {
                showToast(R.string.no_network);
                e.printStackTrace();
            }

        }
    }

    @OnClick(R.id.tv_complete)
    public void complete(View v) {
        // Re-reads the phone field instead of reusing the value stored by getVerCode, so the
        // number typed now is the one sent with the code.
        phoneNumber = phoneEdit.getText().toString().trim();
        verCode = verCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verCode)) {
            showToast(R.string.veify_empty_tips);
            return;
        }
        phoneNumber = countryCodeText.getText().toString().trim() + phoneNumber;
        showContent();
        try {
            Singletons.getInstance(UserInfoLogic.class).getBindVerificationCode(phoneNumber, verCode,
                    new BindPhoneListener(this));
        } catch (NoNetworkException e) {
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    /**
     * 根据错误码显示提示
     */
    void showErrorByCode(int code) {
        // 801 and 802 share one message. Any other code, including 0 or a negative value, shows
        // nothing.
        switch (code) {
        case 801:
        case 802:
            showToast(getString(R.string.error_801));
            break;
        case 803:
            showToast(getString(R.string.error_803));
            break;
        case 804:
            showToast(getString(R.string.error_804));
            break;
        case 805:
            showToast(getString(R.string.error_805));
            break;
        default:
            break;
        }
    }

    @Override
    public void OnCountdown(int curTime) {
        // Shows the remaining count followed by the countdown_tip text, e.g. 42 becomes "42" plus
        // that string.
        verCodeText.setText(curTime + getString(R.string.countdown_tip));
        canGetVerCode = false;
    }

    @Override
    public void OnCountdownFinish() {
        verCodeText.setText(getString(R.string.get_verify_code));
        canGetVerCode = true;
    }

}
