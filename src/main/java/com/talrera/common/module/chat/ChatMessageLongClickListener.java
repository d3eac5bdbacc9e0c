package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;

/**
 * On a long press, takes the ChatMessage stored as the view's tag and asks the activity to show
 * its media popup.
 */
class ChatMessageLongClickListener implements View.OnLongClickListener {
    final ChatMainActivity activity;

    ChatMessageLongClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        ChatMessage message = (ChatMessage) view.getTag();
        activity.showMediaPopup(message, view);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
