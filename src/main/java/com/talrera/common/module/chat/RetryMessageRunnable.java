package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

/**
 * Behaves like ReloadMessageRunnable: it only calls saveMessageToDb for the given message, with no
 * send step of its own.
 */
class RetryMessageRunnable implements Runnable {
    final ChatMainActivity activity;
    private final ChatMessage message;

    RetryMessageRunnable(final ChatMainActivity activity, final ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.saveMessageToDb(message);
    }
}
