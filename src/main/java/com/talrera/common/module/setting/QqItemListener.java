/*
 * Drives the QQ row of AccountCenterActivity; the row counts as bound when the vcard's Bindinfo
 * holds a QQ entry with a non-empty nick. onTextClick shows that nick or the unbound state.
 * onViewClick starts QQ login when unbound, and otherwise opens BindingPhoneActivity with
 * ACCOUNT_BINDING_QQ.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.userinfo.bean.QQ;
import com.talrera.common.ui.view.SettingNextItemIconView;

class QqItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    QqItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(TextView textView) {
        // The vcard itself is dereferenced without a check, so the activity must have it loaded
        // before this row is used.
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getQq() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getQq().getNick())) {
            activity.setBindingState(textView, null);
        } else {
            QQ qq = activity.vcard.getBindinfo().getQq();
            activity.setBindingState(textView, qq.getNick());
        }
    }

    @Override
    public void onViewClick(View view) {
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getQq() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getQq().getNick())) {
            activity.startQqLogin();
        } else {
            Intent intent = new Intent(activity, BindingPhoneActivity.class);
            intent.putExtra("account_bingding", BindingPhoneActivity.ACCOUNT_BINDING_QQ);

            activity.startActivity(intent);
        }
    }
}
