/*
 * Background send for one message: it is stored through saveMessageToDb first, then stamped with
 * selfUser's avatar, nick, sex, age and VIP and passed to the uploader, so it is saved before
 * sending is attempted.
 */
package com.talrera.common.module.chat;

import com.talrera.common.module.server.ChatMessage;

class SendChatMessageTask implements Runnable {
    private final ChatMessage message;
    final ChatMainActivity activity;

    SendChatMessageTask(ChatMainActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.saveMessageToDb(message);
        message.setAvatarUrl(activity.selfUser.getAvatarUrl());
        message.setNick(activity.selfUser.getNick());
        message.setSex(activity.selfUser.getSex());
        message.setAge(activity.selfUser.getAge());
        message.setVip(activity.selfUser.isVip());
        activity.uploader.sendChatMessage(message);
    }
}
