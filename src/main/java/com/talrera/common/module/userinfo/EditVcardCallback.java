/*
 * Finishes a successful profile edit. editType chooses what is copied into the activity's vcard
 * and returned to the caller: 0 returns the self-introduction, 1 the nickname, and 2 the age plus
 * any new avatar with the full edit data. After that, applyEdits runs and the activity finishes;
 * on an error a toast is shown and the activity stays open.
 */
package com.talrera.common.module.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class EditVcardCallback implements ResultCallback<EditVcard> {

    final VcardEditActivity activity;

    EditVcardCallback(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditVcard result) {
        activity.hideContent();
        Intent intent = new Intent();
        // For any other editType no result is set here, yet applyEdits and finish still run below.
        switch (activity.editType) {
            // 修改自我介绍
            case 0:
                activity.vcard.setSig(activity.sig);
                intent.putExtra("vcard_user_self_intro", activity.sig);
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            // 修改昵称
            case 1:
                activity.vcard.setNick(activity.nick);
                intent.putExtra("vcard_user_nick", activity.nick);
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            // 修改个人资料(包括年龄)
            case 2:
                // The vcard stores the age as a string, so 25 becomes "25", while the intent
                // returns it as an int extra.
                activity.vcard.setAge(String.valueOf(activity.age));
                // A null avatar means none was chosen in this edit, so the vcard keeps its current
                // one.
                if (activity.editVcard.getAvatar() != null) {
                    activity.vcard.setAvatar(activity.editVcard.getAvatar());
                }
                intent.putExtra("vcard_user_info", activity.editVcard);
                intent.putExtra("vcard_user_age", activity.age);
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            default:
                break;
        }
        activity.applyEdits();
        activity.finish();
    }

    @Override
    public void onError(XMPPError error) {
        activity.showToast(activity.getString(R.string.edit_faile));
        activity.hideContent();
    }
}
