/*
 * Handles the reply to the Weibo bind request for the given Weibo user, whose screen_name is shown
 * and saved. It hides the activity's content view first. A "success" status sets the Weibo row
 * hint and toasts success, then records a Weibo entry with that screen name in the vcard's
 * Bindinfo and stores the vcard as the local user's. Errors are mapped to toasts by code.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.userinfo.bean.Bindinfo;
import com.talrera.common.module.userinfo.bean.Weibo;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboBindCallback implements ResultCallback<BindResults> {
    final WeiboBindListener holder;
    private final User weiboUser;

    WeiboBindCallback(WeiboBindListener holder, User weiboUser) {
        this.holder = holder;
        this.weiboUser = weiboUser;
    }

    @Override
    public void onSuccess(BindResults results) {
        holder.activity.hideContent();

        if (results != null && results.getStatus() != null && results.getStatus().equals("success")) {

            holder.activity.setItemHint(holder.activity.weiboItem, weiboUser.screen_name);
            holder.activity.showToast(R.string.bind_success);

            Bindinfo bindinfo = holder.activity.vcard.getBindinfo();
            // If the vcard has no Bindinfo yet a fresh one is made, so the first bound account is
            // still kept.
            if (bindinfo == null) {
                bindinfo = new Bindinfo();
            }
            Weibo weibo = new Weibo();
            weibo.setNick(weiboUser.screen_name);
            bindinfo.setWeibo(weibo);
            holder.activity.vcard.setBindinfo(bindinfo);

            TalreraApplication.getLocalTalrera().setVcard(holder.activity.vcard);
        }
    }

    @Override
    public void onError(XMPPError error) {
        holder.activity.hideContent();
        // Only 804 also puts the screen name on the Weibo row and shows haved_bind; 803 and all
        // other codes show bind_fail.
        switch (error.getCode()) {
            case 803:
                holder.activity.showToast(R.string.bind_fail);
                break;
            case 804:
                holder.activity.setItemHint(holder.activity.weiboItem, weiboUser.screen_name);
                holder.activity.showToast(R.string.haved_bind);
                break;
            default:
                holder.activity.showToast(R.string.bind_fail);
                break;
        }
    }
}
