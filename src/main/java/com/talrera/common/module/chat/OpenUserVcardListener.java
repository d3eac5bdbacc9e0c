/*
 * Click handler that opens VcardActivity on the activity's selfUser profile by putting selfUser's
 * id in the user_vcard_id extra.
 */
package com.talrera.common.module.chat;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.userinfo.VcardActivity;

class OpenUserVcardListener implements View.OnClickListener {
    final ChatMainActivity activity;

    OpenUserVcardListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VcardActivity.class);
        intent.putExtra("user_vcard_id", activity.selfUser.getId());
        activity.startActivity(intent);
    }
}
