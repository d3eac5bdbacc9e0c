/*
 * Drives the Weibo row of AccountCenterActivity; the row counts as bound when the vcard's Bindinfo
 * holds a Weibo entry with a non-empty nick. onTextClick shows that nick or the unbound state.
 * onViewClick starts Weibo authorisation when unbound, and otherwise opens BindingPhoneActivity
 * with ACCOUNT_BINDING_WEIBO.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.userinfo.bean.Weibo;
import com.talrera.common.ui.view.SettingNextItemIconView;

class WeiboItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    WeiboItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(TextView textView) {
        // The vcard itself is dereferenced without a check, so the activity must have it loaded
        // before the row is touched.
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getWeibo() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getWeibo().getNick())) {
            activity.setBindingState(textView, null);
        } else {
            Weibo weibo = activity.vcard.getBindinfo().getWeibo();
            activity.setBindingState(textView, weibo.getNick());
        }
    }

    @Override
    public void onViewClick(View view) {
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getWeibo() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getWeibo().getNick())) {
            activity.startWeiboAuth();
        } else {
            Intent intent = new Intent(activity, BindingPhoneActivity.class);
            intent.putExtra("account_bingding", BindingPhoneActivity.ACCOUNT_BINDING_WEIBO);
            activity.startActivity(intent);
        }
    }
}
