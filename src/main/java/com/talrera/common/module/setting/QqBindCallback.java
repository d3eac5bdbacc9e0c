/*
 * Handles the reply to the QQ bind request made by UserInfoHandler, reaching AccountCenterActivity
 * through the handler's holder. A reply with status "success" shows the nickname on the QQ row and
 * toasts success. It then writes a QQ entry with that nickname into the vcard's Bindinfo and
 * stores the vcard as the local user's. Errors are mapped to toasts by code.
 */
package com.talrera.common.module.setting;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.bean.BindResults;
import com.talrera.common.module.userinfo.bean.Bindinfo;
import com.talrera.common.module.userinfo.bean.QQ;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class QqBindCallback implements ResultCallback<BindResults> {
    private final String nickname;
    final UserInfoHandler parent;

    QqBindCallback(UserInfoHandler userInfoHandler, String nickname) {
        parent = userInfoHandler;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(BindResults results) {
        // Runs before the status check, so the content view is hidden even when the status is not
        // success.
        parent.holder.activity.hideContent();
        if (results != null && results.getStatus() != null && results.getStatus().equals("success")) {

            parent.holder.activity.setItemHint(parent.holder.activity.qqItem, nickname);
            parent.holder.activity.showToast(R.string.bind_success);

            Bindinfo bindinfo = parent.holder.activity.vcard.getBindinfo();
            // A vcard with no Bindinfo gets a new one, so the first binding still records the
            // nick; any existing QQ entry is replaced.
            if (bindinfo == null) {
                bindinfo = new Bindinfo();
            }

            QQ qq = new QQ();
            qq.setNick(nickname);
            bindinfo.setQq(qq);

            parent.holder.activity.vcard.setBindinfo(bindinfo);
            TalreraApplication.getLocalTalrera().setVcard(parent.holder.activity.vcard);
        }
    }

    @Override
    public void onError(XMPPError error) {
        // Only 804 also sets the QQ row hint to the nickname and shows haved_bind; 803 and every
        // other code show bind_fail.
        switch (error.getCode()) {
            case 803:
                parent.holder.activity.showToast(R.string.bind_fail);
                break;
            case 804:
                parent.holder.activity.setItemHint(parent.holder.activity.qqItem, nickname);
                parent.holder.activity.showToast(R.string.haved_bind);
                break;
            default:
                parent.holder.activity.showToast(R.string.bind_fail);
                break;
        }
        parent.holder.activity.hideContent();
    }
}
