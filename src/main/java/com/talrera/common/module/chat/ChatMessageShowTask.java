/*
 * Runnable that, on whatever thread executes it, hands one captured message to the activity's
 * saveMessageToDb; nothing is sent.
 */
package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

class ChatMessageShowTask implements Runnable {
    private final ChatMessage message;
    final ChatMainActivity activity;

    ChatMessageShowTask( ChatMainActivity activity,ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.saveMessageToDb(message);
    }
}
