/*
 * Lets the user either change an existing password (old plus new) or set a first password, picking
 * the mode from a boolean intent extra that initWidgets reads once. The mode decides which input
 * layouts are shown and which branch submit takes. The title-bar complete text, through
 * ChangePasswordClickListener, is the entry point that leads to submit. Valid input shows the
 * loading content and hands the passwords to the shared SettingLogic singleton with a listener
 * that holds this activity; a NoNetworkException hides that content again and shows a toast.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.common.utils.keyboard.KeyboardUtils;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class ChangePasswordActivity extends BaseTitleActivity {

    @ViewInject(R.id.rl_change_password)
    private RelativeLayout changePasswordLayout;
    @ViewInject(R.id.et_old_password)
    private EditText oldPasswordEdit;
    @ViewInject(R.id.et_new_password)
    private EditText newPasswordEdit;
    @ViewInject(R.id.tv_forget_password)
    private TextView forgetPasswordText;
    @ViewInject(R.id.layout_password)
    private RelativeLayout setPasswordLayout;
    @ViewInject(R.id.et_password)
    private EditText passwordEdit;
    /** 是否是修改密码 */
    private boolean isChangePassword;
    /**
     * Intent extra key that callers set to true to open change-password mode; if it is absent,
     * isChangePassword keeps its false default and the screen sets a password instead.
     */
    public static final String IS_CHANGE_PASSWORD = "is_change_password";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        Intent intent = getIntent();
        if (intent.hasExtra(IS_CHANGE_PASSWORD)) {
            isChangePassword = intent.getBooleanExtra(IS_CHANGE_PASSWORD, false);
        }
        // Visibility and title are set only here, and the field is assigned nowhere else, so the
        // mode stays fixed for the life of the activity.
        setViewsForMode(isChangePassword);
        addRightText(getString(R.string.complete), new ChangePasswordClickListener(this));
    }

    /**
     * 根据修改密码还是设置密码设置界面显示
     * 
     * @param isChangePassword
     */
    private void setViewsForMode(boolean isChangePassword) {
        if (isChangePassword) {
            changePasswordLayout.setVisibility(View.VISIBLE);
            forgetPasswordText.setVisibility(View.VISIBLE);
            setPasswordLayout.setVisibility(View.GONE);
            setTitleRes(R.string.change_password);
        } else {
            changePasswordLayout.setVisibility(View.GONE);
            forgetPasswordText.setVisibility(View.GONE);
            setPasswordLayout.setVisibility(View.VISIBLE);
            setTitleRes(R.string.set_password);
        }

    }

    @OnClick(R.id.tv_forget_password)
    public void forgetPassword(View v) {
        // The keyboard is closed before the bottom-anchored, cancelable find-password dialog
        // opens; that dialog's buttons are handled by ChangePasswordDialogClickListener.
        KeyboardUtils.hideKeyboard(this);
        ChangePasswordDialogClickListener l = new ChangePasswordDialogClickListener(this);
        DialogUtils.showHolderDialogCancelable(this, new ViewHolder(R.layout.dialog_find_password),
                DialogPlus.Gravity.BOTTOM, l, true);
    }

    /**
     * Reached from the title-bar listener and dispatches on the mode fixed in initWidgets.
     */
    final void submit() {
        if (isChangePassword) {
            changePassword();
        } else {
            setPassword();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty old
     * password, empty new password, then a new password shorter than 6 characters after trimming.
     * For example, "  abc12 " trims to 5 characters and is rejected. The old password gets only
     * the emptiness check.
     */
    private void changePassword() {
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(getString(R.string.enter_oldpassword));
            return;
        }
        String newPassword = newPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.enter_newpassword));
            return;
        }
        if (newPassword.length() < 6) {
            showToast(getString(R.string.newpassword_tips));
            return;
        }
        // The loading view goes up before the request and is taken down on the no-network path;
        // when the request is sent, ChangePasswordListener receives the result.
        showContent();
        try {
            Singletons.getInstance(SettingLogic.class).changePassword(oldPassword, newPassword,
                    new ChangePasswordListener(this));
        } catch (NoNetworkException e) {
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    /**
     * Accepts a trimmed password of at least 6 characters. Both an empty and a too-short value
     * fall through to the single set_password_tips toast.
     */
    private void setPassword() {
        String password = passwordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && password.length() >= 6) {
            showContent();
            try {
                Singletons.getInstance(SettingLogic.class).setPassword(password, new SetPasswordListener(this));
            } catch (NoNetworkException e) {
                hideContent();
                showToast(R.string.no_network);
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.set_password_tips));
        }
    }

    /**
     * Clears only the set-password field and puts back its hint text.
     */
    @OnClick(R.id.tv_delete)
    public void deleteNick(View v) {
        passwordEdit.setText("");
        passwordEdit.setHint(getString(R.string.password_tips));
    }
}
