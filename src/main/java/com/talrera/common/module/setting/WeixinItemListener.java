/*
 * Drives the WeChat row of AccountCenterActivity; the row counts as bound when the vcard's
 * Bindinfo holds a Weixin entry with a non-empty nick. onTextClick shows that nick or the unbound
 * state. When unbound, onViewClick shows the activity's content view and runs WechatAuthTask on a
 * new thread. When bound, it opens BindingPhoneActivity with ACCOUNT_BINDING_WEIXIN.
 */
package com.talrera.common.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.userinfo.bean.Weixin;
import com.talrera.common.ui.view.SettingNextItemIconView;

class WeixinItemListener implements SettingNextItemIconView.SettingNextRightTextListener {
    final AccountCenterActivity activity;

    WeixinItemListener(AccountCenterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextClick(TextView textView) {
        // The vcard itself is dereferenced without a check, so it must already be loaded on the
        // activity.
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getWeixin() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getWeixin().getNick())) {
            activity.setBindingState(textView, null);
        } else {
            Weixin weixin = activity.vcard.getBindinfo().getWeixin();
            activity.setBindingState(textView, weixin.getNick());
        }
    }

    @Override
    public void onViewClick(View view) {
        if (activity.vcard.getBindinfo() == null || activity.vcard.getBindinfo().getWeixin() == null || TextUtils.isEmpty(activity.vcard.getBindinfo().getWeixin().getNick())) {
            // Shown before the auth thread starts; WeixinUserInfoCallback and WeixinBindCallback
            // hide it again on each of their outcomes.
            activity.showContent();
            new Thread(new WechatAuthTask(this)).start();
        } else {
            Intent intent = new Intent(activity, BindingPhoneActivity.class);
            intent.putExtra("account_bingding", BindingPhoneActivity.ACCOUNT_BINDING_WEIXIN);
            activity.startActivity(intent);

        }
    }
}
