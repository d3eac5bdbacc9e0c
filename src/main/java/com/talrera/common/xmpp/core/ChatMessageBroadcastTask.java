package com.talrera.common.xmpp.core;

import android.text.TextUtils;

import com.talrera.common.module.chat.ChatMessageBroadCast;
import com.talrera.common.module.server.ChatMessage;

/**
 * Runs on the main thread: tells the app's screens of an incoming message, or of a read receipt.
 */
class ChatMessageBroadcastTask implements Runnable {

    /** The chattype of a read receipt. */
    static final String READ_RECEIPT = "msgreaded";

    private final ChatMessage message;

    ChatMessageBroadcastTask(ChatMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (TextUtils.equals(message.getChatType(), READ_RECEIPT)) {
            ChatMessageBroadCast.addSingleGreadedMessage(message);
            return;
        }
        if (TextUtils.equals(message.getChatType(), ChatMessage.CHAT_MESSAGE)) {
            ChatMessageBroadCast.addSingleMessage(message);
        }
        ChatMessageBroadCast.addChatMessage();
        ChatMessageBroadCast.addRemindVoiceMessage(message);
    }
}
