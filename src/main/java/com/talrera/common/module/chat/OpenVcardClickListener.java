package com.talrera.common.module.chat;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.userinfo.VcardActivity;

/**
 * Opens VcardActivity for the current chat partner, passing the partner's id under the
 * "user_vcard_id" extra.
 */
class OpenVcardClickListener implements View.OnClickListener {
    final ChatMainActivity activity;

    OpenVcardClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VcardActivity.class);
        // The raw id is passed, without the normalizeSuffix step used for gifts.
        intent.putExtra("user_vcard_id", activity.chatUser.getId());
        activity.startActivity(intent);
    }
}
