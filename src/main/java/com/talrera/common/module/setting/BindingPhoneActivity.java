/*
 * Runs one screen in five modes, chosen by the ACCOUNT_BINDING intent extra. Mode 0, the default,
 * shows the phone entry form with a verification-code step. 0x01 shows the bound phone number with
 * a change action. The Weibo, Weixin and QQ constants show that account's bound nickname. In the
 * form, getVerCode validates the input, builds a normalized number with the country code and asks
 * UserInfoLogic to send a code. submit calls the same method with the typed code to bind.
 * CountdownThread callbacks drive the code button's label and reset canGetVerCode.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.activity.CountdownThread;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.validator.InputValidator;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 绑定手机号码
 */
public class BindingPhoneActivity extends BaseTitleActivity implements CountdownThread.CountdownListener {
    /**
     * Intent extra key that selects the mode; the value must be one of the codes handled in
     * initWidgets.
     */
    public static final String ACCOUNT_BINDING = "account_bingding";

    /**
     * The bound-phone mode has no constant and is matched by the literal 0x01.
     */
    public static final int ACCOUNT_BINDING_WEIBO = 0x02;
    public static final int ACCOUNT_BINDING_WEIXIN = 0x03;
    public static final int ACCOUNT_BINDING_QQ = 0x04;

    @ViewInject(R.id.rl_phone_binding_already)
    private RelativeLayout bindingAlreadyLayout;

    @ViewInject(R.id.rl_phone_binding)
    private RelativeLayout bindingPhoneLayout;

    @ViewInject(R.id.tv_country_code)
    private TextView countryCodeView;

    @ViewInject(R.id.et_phone)
    private EditText phoneInput;

    @ViewInject(R.id.et_ver_code)
    private EditText verCodeInput;

    @ViewInject(R.id.tv_ver_code)
    TextView verCodeView;

    @ViewInject(R.id.iv_top)
    private ImageView topImage;

    @ViewInject(R.id.tv_binding_phone_number)
    private TextView bindingPhoneView;

    @ViewInject(R.id.tv_binding)
    private TextView bindingView;

    /**
     * Stays 0 when the extra is missing, so the phone entry form is the default.
     */
    private int bindingType = 0;

    String phone;

    Vcard vcard;

    /**
     * getVerCode does nothing while this is false; OnCountdownFinish sets it back to true.
     */
    boolean canGetVerCode = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        vcard = TalreraApplication.instances.getVcard();
        setTitleRes(R.string.phone_binding);
        Intent intent = getIntent();
        if (intent.hasExtra(ACCOUNT_BINDING)) {
            bindingType = intent.getIntExtra(ACCOUNT_BINDING, 0);
        }
        if (bindingType == 0) {
            bindingPhoneLayout.setVisibility(View.VISIBLE);
            // Only the entry mode gets the complete action; the bound-phone mode gets change, and
            // the third-party modes get no right-hand text.
            addRightText(getString(R.string.complete), new BindingPhoneClickListener(this));
            /*得到手机*/
            phoneInput.addTextChangedListener(new PhoneTextWatcher2(this));

        } else if (bindingType == 0x01) {
            bindingAlreadyLayout.setVisibility(View.VISIBLE);
            // The drawable id is turned into its decimal string and wrapped in the drawable scheme
            // so ImageLoader can show a local resource.
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(R.drawable.phone_binding_already_phone+""), topImage, ImageLoaderConfig.defaultDisplayOptions);
            addRightText(getString(R.string.change), new ChangePhoneClickListener(this));
            // When the vcard or its phone is missing, the label keeps its layout default.
            if (vcard != null && vcard.getPhone() != null) {
                bindingPhoneView.setText(TextFormatter.addPlusPrefix(vcard.getPhone().getPhone()));
            }

        } else if (bindingType == ACCOUNT_BINDING_WEIBO) {
            bindingAlreadyLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(R.drawable.bind_weibo_ok+""), topImage, ImageLoaderConfig.defaultDisplayOptions);

            bindingView.setText(getString(R.string.bind_weibo_ok));
            // Replaces the phone_binding title set at the start of initWidgets.
            setTitleRes(R.string.bind_weibo);
            if (vcard != null && vcard.getBindinfo() != null && vcard.getBindinfo().getWeibo() != null) {
                bindingPhoneView.setText(vcard.getBindinfo().getWeibo().getNick());
            }
        } else if (bindingType == ACCOUNT_BINDING_WEIXIN) {
            bindingAlreadyLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(R.drawable.bind_weixin_ok+""), topImage, ImageLoaderConfig.defaultDisplayOptions);

            bindingView.setText(getString(R.string.bind_weixin_ok));
            setTitleRes(R.string.bind_weixin);
            if (vcard != null && vcard.getBindinfo() != null && vcard.getBindinfo().getWeixin() != null) {
                bindingPhoneView.setText(vcard.getBindinfo().getWeixin().getNick());
            }
        } else if (bindingType == ACCOUNT_BINDING_QQ) {
            bindingAlreadyLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(R.drawable.bind_qq_ok+""), topImage, ImageLoaderConfig.defaultDisplayOptions);

            bindingView.setText(getString(R.string.bind_qq_ok));
            setTitleRes(R.string.bind_qq);
            if (vcard != null && vcard.getBindinfo() != null && vcard.getBindinfo().getQq() != null) {
                bindingPhoneView.setText(vcard.getBindinfo().getQq().getNick());
            }
        }
    }

    @OnClick(value = R.id.rl_get_ver_code)
    public void getVerCode(View view) {
        if (canGetVerCode) {
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                showToast(R.string.phone_empty_tips);
            } else {
                if (!InputValidator.isPhoneNumber(phoneInput.getText().toString().trim())) {
                    showToast(R.string.phone_correct_tips);
                } else {
                    String phoneNumber = countryCodeView.getText().toString().trim() + phoneInput.getText().toString().trim();
                    phoneNumber = TextFormatter.normalizePhone(phoneNumber);
                    showContent();
                    requestVerCode(phoneNumber);
                }
            }
        }
    }

    private void requestVerCode(String phone) {
        try {
            // A null code asks the server to send one; submit calls the same method
            // with the typed code to bind.
            Singletons.getInstance(UserInfoLogic.class).getBindVerificationCode(phone, null, new VerifyCodeCallback(this));
        } catch (NoNetworkException e) {
            // With no network no callback will come, so the content shown before the request must
            // be hidden here.
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    /**
     * phone first holds the raw input, then the normalized number with the country code. An empty
     * code returns before showContent, so nothing needs hiding.
     */
    final void submit() {
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone_empty_tips);
        } else {
            if (!InputValidator.isPhoneNumber(phone)) {
                showToast(R.string.phone_correct_tips);
            } else {
                String verCode = verCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(verCode)) {
                    showToast(R.string.veify_empty_tips);
                    return;
                }
                phone = TextFormatter.normalizePhone((countryCodeView.getText().toString().trim()) + phone);
                showContent();
                try {
                    Singletons.getInstance(UserInfoLogic.class).getBindVerificationCode(phone, verCode, new BindPhoneResultCallback(this));
                } catch (NoNetworkException e) {
                    hideContent();
                    showToast(R.string.no_network);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 错误码显示
     */
    void showErrorTip(int code) {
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
        }
    }

    @Override
    public void OnCountdown(int countdown) {
        // The label is the remaining count followed by the countdown_tip suffix, so 59 shows as
        // "59" plus that text.
        verCodeView.setText(new StringBuilder().append(countdown).append(getString(R.string.countdown_tip)));
    }

    @Override
    public void OnCountdownFinish() {
        canGetVerCode = true;
        verCodeView.setText(getString(R.string.get_verify_code));
    }


}
