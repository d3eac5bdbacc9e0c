/*
 * Click handler that opens VcardActivity for the chat partner, passing the partner's id under
 * user_vcard_id; OpenUserVcardListener does the same for selfUser.
 */
package com.talrera.common.module.chat;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.userinfo.VcardActivity;

class OpenTargetVcardListener implements View.OnClickListener {
    final ChatMainActivity activity;

    OpenTargetVcardListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VcardActivity.class);
        intent.putExtra("user_vcard_id", activity.chatUser.getId());
        activity.startActivity(intent);
    }
}
