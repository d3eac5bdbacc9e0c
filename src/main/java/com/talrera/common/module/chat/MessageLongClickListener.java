/*
 * Shows the media popup for the ChatMessage held in the pressed view's tag.
 */
package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMainActivity activity;

    MessageLongClickListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ChatMessage message = (ChatMessage) v.getTag();
        activity.showMediaPopup(message, v);
        // Not consuming the long press lets the view still deliver a normal click on release.
        return false;
    }
}
