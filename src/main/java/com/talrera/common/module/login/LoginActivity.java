/*
 * Collects an account and password and starts a login on a background LoginTask, in either phone
 * mode or ID mode. In phone mode the shown region code is joined to the typed number and passed
 * through TextFormatter.removePlusPrefix; ID mode uses the text as typed. Switching modes swaps
 * the hint, icon, region code visibility and switch label, and clears both inputs. LoginTask is
 * given only the activity and the password, and the account is kept in a field on the activity.
 */
package com.talrera.common.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.nets.NetUtil;
import com.talrera.common.xmpp.core.UserAuthentication;
import com.talrera.reliao.R;

/**
 * <p><strong> 功能描述:</strong> 登录页面</p>
 */
public class LoginActivity extends BaseActivity {

    /**
     * <p><strong> 标题:</strong> 帐号输入框</p>
     */
    @ViewInject(R.id.et_account)
    private EditText accountInput;
    /**
     * <p><strong> 标题:</strong> 密码输入框</p>
     */
    @ViewInject(R.id.et_password)
    private EditText passwordInput;

    /**
     * <p><strong> 标题:</strong> 帐号清除输入框按钮</p>
     */
    @ViewInject(R.id.iv_clean_content)
    ImageView cleanButton;

    /**
     * <p><strong> 标题:</strong> 用户输入的帐号</p>
     */
    String account;

    /**
     * <p><strong> 标题:</strong> 登录方式，默认是手机号码登录</p>
     */
    UserAuthentication.LoginType loginType = UserAuthentication.LoginType.tel;

    /**
     * <p><strong> 标题:</strong> 切换登录方式</p>
     */
    @ViewInject(R.id.tv_change_login_type)
    private TextView loginTypeSwitch;

    /**
     * <p><strong> 标题:</strong> ID登录方式的图标</p>
     */
    @ViewInject(R.id.iv_login_by_id)
    private ImageView loginByIdIcon;

    @ViewInject(R.id.tv_region_code)
    private TextView regionCodeView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        accountInput.addTextChangedListener(new AccountInputWatcher(this));
    }

    /**
     * <p><strong> 功能描述:</strong> 登录</p>
     * @param view
     */
    @OnClick(R.id.btn_login)
    public void login(View view) {

        // Stored in the field rather than a local, so it stays readable on this activity once
        // login returns.
        account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        // Only a non-empty number gets the region code, so an empty field still fails the check
        // below. For example, region "+44" and "7700" are joined as "+447700" before
        // removePlusPrefix.
        if (loginType == UserAuthentication.LoginType.tel && !TextUtils.isEmpty(account)){
            account = TextFormatter.removePlusPrefix(regionCodeView.getText().toString().trim() + account);
        }

        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else {
            // 检查是否连接
            if (!NetUtil.isNetworkAvailable(this)) {
                showToast(R.string.no_network);
                return;
            }

            // Runs only after all checks pass and the network is available, and then the login
            // runs off the main thread.
            showContent();
            new Thread(new LoginTask(this, password)).start();
        }
    }

    @OnClick(R.id.iv_clean_content)
    public void cleanContent(View view) {//清除帐号输入框输入的内容
        accountInput.setText("");
    }

    @OnClick(R.id.tv_change_login_type)
    public void changeLoginType(View view) {//切换登录方式的事件
        // Each tap toggles between tel and uid. Both branches clear the account and password, so
        // text typed for one mode is not carried into the other.
        if(loginType == UserAuthentication.LoginType.tel){//到账号登录的方式
            loginType = UserAuthentication.LoginType.uid;
            accountInput.setHint(R.string.hint_input_id);//设置提示信息
            loginByIdIcon.setVisibility(View.VISIBLE);//设置登录的图标为id号码的图片
            regionCodeView.setVisibility(View.GONE);//区号不显示
            loginTypeSwitch.setText(getString(R.string.login_by_phone));//切换方式字样改换为登录
            accountInput.setText("");
            passwordInput.setText("");
        }else{//到手机号码登录的方式
            accountInput.setHint(R.string.hint_input_phone);
            loginType = UserAuthentication.LoginType.tel;
            regionCodeView.setVisibility(View.VISIBLE);
            loginByIdIcon.setVisibility(View.GONE);
            loginTypeSwitch.setText(getString(R.string.login_by_id));
            accountInput.setText("");
            passwordInput.setText("");
        }
    }

    @OnClick(R.id.tv_forget_password)
    public void forgetPassword(View view) {

        openActivity(FindPasswordActivity.class);

    }

    @OnClick(R.id.iv_back)
    public void returnBack(View view) {
        finish();
    }

    // 登录失败的原因
    enum LoginErrorType {

        /**
         * Each constant keeps the server text it maps from, and value() returns it.
         */
        passwordError("not-passwordfailed"), // 登录失败
        deviceidForbiddened("deviceid-forbiddened"),   // 设备号被封
        tokenForbiddened("token-forbiddened"),
        accountForbiddened("account-forbiddened"),
        notAuthorized("not-authorized");

        private String value;

        LoginErrorType(String value) {
            this.value = value;
        }

        public static LoginErrorType type(String text) {
            // Matching is exact and case-sensitive, and unknown text returns null, so callers must
            // handle null. A null argument throws NullPointerException.
            if (text.equals("not-passwordfailed")) {
                return passwordError;
            } else if (text.equals("deviceid-forbiddened")) {
                return deviceidForbiddened;
            } else if (text.equals("token-forbiddened")) {
                return tokenForbiddened;
            } else if (text.equals("account-forbiddened")) {
                return accountForbiddened;
            }else if (text.equals("not-authorized")) {
                return notAuthorized;
            } else {
                return null;
            }
        }

        public String value() {
            return value;
        }
    }

}
