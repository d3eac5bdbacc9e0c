/*
 * On a long press of a message view, shows the photo full screen when the message is another
 * user's turn-after-read one, and the media popup otherwise. Returning false leaves the long click
 * unconsumed.
 */
package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;

class MessageLongClickListener2 implements View.OnLongClickListener {

    final ChatMainActivity activity;
    private final boolean isMine;

    MessageLongClickListener2(ChatMainActivity activity, boolean isMine) {
        this.activity = activity;
        this.isMine = isMine;
    }

    @Override
    public boolean onLongClick(View v) {
        ChatMessage currmsg = (ChatMessage) v.getTag();
        if (!isMine && currmsg.isTurnafterread()) {
            activity.showFullScreenPhoto(currmsg);
        } else {
            activity.showMediaPopup(currmsg, v);
        }
        return false;

    }

}
