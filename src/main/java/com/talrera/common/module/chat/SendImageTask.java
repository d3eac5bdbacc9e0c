/*
 * Stores and sends an uploaded image message. It reads the activity's lastPicMessage when the
 * thread runs, saves it and updates the conversation, then adds the sender's profile fields and
 * hands it to sendChatMessage.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class SendImageTask implements Runnable {
    final ChatUploadHandler parent;

    SendImageTask(ChatUploadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera()
                .getDatabaseUtil()
                .saveChatMessage(parent.activity.lastPicMessage);
        TalreraApplication.getLocalTalrera()
                .getDatabaseUtil()
                .updateConversation(parent.activity.lastPicMessage);

        // Profile fields go on after the database writes, right before sending.
        parent.activity.lastPicMessage.setAvatarUrl(parent.activity.selfUser
                .getAvatarUrl());
        parent.activity.lastPicMessage.setNick(parent.activity.selfUser
                .getNick());
        parent.activity.lastPicMessage.setSex(parent.activity.selfUser
                .getSex());
        parent.activity.lastPicMessage.setAge(parent.activity.selfUser
                .getAge());
        parent.activity.lastPicMessage.setVip(parent.activity.selfUser
                .isVip());
        parent.activity.uploader.sendChatMessage(parent.activity.lastPicMessage);
    }
}
