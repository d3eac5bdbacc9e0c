/*
 * Long-press handler for text bubbles that opens the text popup for the tagged ChatMessage,
 * returning false so the press is not consumed.
 */
package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;

class TextMessageLongClickListener implements View.OnLongClickListener {
    final ChatMainActivity activity;

    TextMessageLongClickListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ChatMessage message = (ChatMessage) v.getTag();

        activity.showTxtMessagePopupWindow(message, v);
        return false;
    }
}
