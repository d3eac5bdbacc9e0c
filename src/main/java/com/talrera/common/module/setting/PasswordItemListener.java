/*
 * Drives the password row of AccountCenterActivity. onTextClick stores the row's text view on the
 * activity, greys it, and labels it according to whether the vcard says the password was changed.
 * onViewClick opens ChangePasswordActivity and passes that same flag.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.ui.view.SettingNextItemIconView;
import com.talrera.reliao.R;

class PasswordItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    PasswordItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(TextView textView) {
        activity.changePasswordView = textView;
        textView.setTextColor(activity.resources.getColor(R.color.text_font_gray));
        // A null vcard falls to the else branch, which labels the row with the
        // account_center_setting string.
        if (activity.vcard != null && activity.vcard.isIschangedpwd()) {
            activity.setBindingState(textView, activity.getString(R.string.change_password));
        } else {
            activity.setBindingState(textView, activity.getString(R.string.account_center_setting));
        }
    }

    @Override
    public void onViewClick(View view) {
        // Without a vcard the flag cannot be read, so the click does nothing.
        if (activity.vcard != null) {
            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            intent.putExtra("is_change_password", activity.vcard.isIschangedpwd());
            activity.startActivity(intent);
        }
    }
}
