/*
 * Finishes a nickname change. On success it returns the new nick to the caller with RESULT_OK,
 * applies it through applyNick, shows a toast and closes the activity. On error it hides loading
 * and shows a toast, leaving the screen open so the user can try again.
 */
package com.talrera.common.module.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class MotifyVcardCallback implements ResultCallback<EditVcard> {

    final MotifyNickActivity activity;

    MotifyVcardCallback(MotifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditVcard result) {
        activity.hideContent();
        Intent intent = new Intent();
        intent.putExtra("vcard_user_nick", activity.nick);
        // The result must be set before finish for the caller to receive the nick.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.applyNick();
        activity.showToast(activity.getString(R.string.already_motifynick));
        activity.finish();
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
        activity.showToast(activity.getString(R.string.edit_faile));
    }
}
