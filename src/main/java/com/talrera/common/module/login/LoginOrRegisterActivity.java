/*
 * Entry screen offering login, phone registration and three third-party registrations. Login and
 * the third-party screens are started for a result, and when any of them returns RESULT_OK this
 * screen finishes too. Phone registration is opened without a request code, so its outcome does
 * not close this screen.
 */
package com.talrera.common.module.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.module.register.RegisterByPhoneActivity;
import com.talrera.common.module.register.RegisterByQQActivity;
import com.talrera.common.module.register.RegisterBySinaActivity;
import com.talrera.common.module.register.RegisterByWeixinActivity;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.reliao.R;

/**
 * <p>
 * <strong> 功能描述:</strong> 登录界面
 * </p>
 */
public class LoginOrRegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10: 登录, 11: 第三方注册
        if (requestCode == 10
                && resultCode == Activity.RESULT_OK) {
            // Request code 10 is the login screen and 11 is shared by the three third-party
            // screens. Any other result, including a cancel, leaves this screen open.
            finish();
        }

        if (requestCode == 11
                && resultCode == Activity.RESULT_OK) {
            finish();
        }

    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        // Uses request code 10 so onActivityResult can close this screen after a successful login.
        startActivityForResult(new Intent(this, LoginActivity.class),
                10);
    }

    @OnClick(R.id.btn_register_by_phone)
    public void registerByPhone(View view) {
        openActivity(RegisterByPhoneActivity.class);
    }

    @OnClick(R.id.iv_qq)
    public void loginByQQ(View view) {
        startActivityForResult(new Intent(LoginOrRegisterActivity.this, RegisterByQQActivity.class),
                11);
    }

    @OnClick(R.id.iv_wechat)
    public void loginByWeixin(View view) {
        startActivityForResult(new Intent(this, RegisterByWeixinActivity.class),
                11);

    }

    @OnClick(R.id.iv_sina)
    public void loginBySina(View view) {
        startActivityForResult(new Intent(this, RegisterBySinaActivity.class),
                11);

    }

}
