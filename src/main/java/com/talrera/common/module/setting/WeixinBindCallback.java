/*
 * Handles the reply to the WeChat bind request started by WeixinUserInfoCallback, reaching
 * AccountCenterActivity through it. The content view is hidden first. A "success" status puts the
 * nickname on the WeChat row and toasts success, then saves a Weixin entry with that nickname in
 * the vcard's Bindinfo and stores the vcard as the local user's. Errors become toasts chosen by
 * code.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.userinfo.bean.Bindinfo;
import com.talrera.common.module.userinfo.bean.Weixin;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class WeixinBindCallback implements ResultCallback<BindResults> {
    private final String nickname;
    final WeixinUserInfoCallback parent;

    WeixinBindCallback(WeixinUserInfoCallback weixinUserInfoCallback, String nickname) {
        parent = weixinUserInfoCallback;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(BindResults results) {
        parent.activity.hideContent();

        if (results != null && results.getStatus() != null && results.getStatus().equals("success")) {

            parent.activity.setItemHint(parent.activity.weixinItem, nickname);
            parent.activity.showToast(R.string.bind_success);

            Bindinfo bindinfo = parent.activity.vcard.getBindinfo();
            // A missing Bindinfo is created here so the new Weixin entry has somewhere to go; any
            // existing Weixin entry is replaced.
            if (bindinfo == null) {
                bindinfo = new Bindinfo();
            }
            Weixin weixin = new Weixin();
            weixin.setNick(nickname);
            bindinfo.setWeixin(weixin);
            parent.activity.vcard.setBindinfo(bindinfo);

            TalreraApplication.getLocalTalrera().setVcard(parent.activity.vcard);
        }

    }

    @Override
    public void onError(XMPPError error) {
        parent.activity.hideContent();
        // Only 804 also writes the nickname onto the WeChat row and shows haved_bind; 803 and all
        // other codes show bind_fail.
        switch (error.getCode()) {
            case 803:
                parent.activity.showToast(R.string.bind_fail);
                break;
            case 804:
                parent.activity.setItemHint(parent.activity.weixinItem, nickname);
                parent.activity.showToast(R.string.haved_bind);

                break;
            default:
                parent.activity.showToast(R.string.bind_fail);
                break;
        }
    }
}
