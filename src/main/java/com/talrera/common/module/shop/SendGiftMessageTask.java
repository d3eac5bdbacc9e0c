/*
 * Runs on the worker thread that ShopActivity.onGiftSent starts. It stores the gift toast message
 * in the local database and then passes it to ChatMessageBroadCast.addSingleMessage, in that order
 * and off the UI thread.
 */
package com.talrera.common.module.shop;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.chat.ChatMessageBroadCast;
import com.talrera.common.module.server.ChatMessage;

class SendGiftMessageTask implements Runnable {
    final ShopActivity activity;
    private final ChatMessage message;

    SendGiftMessageTask(ShopActivity activity,ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera().getDatabaseUtil().saveMessage(message);
        ChatMessageBroadCast.addSingleMessage(message);
    }
}
