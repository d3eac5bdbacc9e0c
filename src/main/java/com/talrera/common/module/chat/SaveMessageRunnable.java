package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

/**
 * Only hands the message to the uploader as a basic message; nothing is written to the database here.
 */
class SaveMessageRunnable implements Runnable {
    final ChatMainActivity activity;
    private final ChatMessage message;

    SaveMessageRunnable(final ChatMainActivity activity, final ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.uploader.sendBasicMessage(message);
    }
}
