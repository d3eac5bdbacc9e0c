/*
 * Passes a tap on to sendMessageToUser in the profile activity; this listener holds no send logic
 * of its own.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {

    final VcardActivity activity;

    SendMessageClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessageToUser();
    }
}
