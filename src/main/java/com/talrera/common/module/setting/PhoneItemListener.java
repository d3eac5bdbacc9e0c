/*
 * Drives the phone row of AccountCenterActivity. onTextClick shows the bound number, prefixed
 * through TextFormatter.addPlusPrefix, or the unbound state when there is no number. onViewClick
 * opens BindingPhoneActivity with the phone's status.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.ui.view.SettingNextItemIconView;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.reliao.R;

class PhoneItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    PhoneItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(TextView textView) {
        // Any missing link, whether the vcard, the phone object or an empty number, counts as
        // unbound and passes null to setBindingState.
        if (activity.vcard == null || activity.vcard.getPhone() == null || TextUtils.isEmpty(activity.vcard.getPhone().getPhone())) {
            activity.setBindingState(textView, null);
        } else {
            activity.phoneItem.setHintText(TextFormatter.addPlusPrefix(activity.vcard.getPhone().getPhone()));
            activity.phoneItem.setHintTextColor(activity.getResources().getColor(R.color.text_deep_gray));
        }
    }

    @Override
    public void onViewClick(View view) {
        // Status defaults to 0 when the vcard or its phone is absent, so BindingPhoneActivity
        // still receives the extra.
        int status = 0;
        if (activity.vcard != null && activity.vcard.getPhone() != null) {
            status = activity.vcard.getPhone().getStatus();

        }
        Intent intent = new Intent(activity, BindingPhoneActivity.class);

        intent.putExtra("account_bingding", status);

        activity.startActivity(intent);
    }
}
