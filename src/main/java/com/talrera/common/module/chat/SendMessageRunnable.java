package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

/**
 * Saves an outgoing message to the database, fills in the user's own avatar, nick, sex, age and
 * VIP flag, then sends it through the uploader.
 */
class SendMessageRunnable implements Runnable {
    final ChatMainActivity activity;
    private final ChatMessage message;

    SendMessageRunnable(final ChatMainActivity activity, final ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // saveMessageToDb is called before these profile fields are set on the message.
        activity.saveMessageToDb(message);
        message.setAvatarUrl(activity.selfUser.getAvatarUrl());
        message.setNick(activity.selfUser.getNick());
        message.setSex(activity.selfUser.getSex());
        message.setAge(activity.selfUser.getAge());
        message.setVip(activity.selfUser.isVip());
        activity.uploader.sendChatMessage(message);
    }
}
