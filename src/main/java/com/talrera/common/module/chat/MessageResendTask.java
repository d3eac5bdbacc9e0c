/*
 * Background step of a confirmed resend: it reads the activity's currentMessage at run time,
 * stores it and refreshes its conversation entry, then stamps the sender's avatar, nick, sex, age
 * and VIP onto it and sends it.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class MessageResendTask implements Runnable {
    final ResendConfirmCallback parent;

    MessageResendTask(ResendConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera().getDatabaseUtil().saveChatMessage(
                parent.parent.activity.currentMessage);

        TalreraApplication.getLocalTalrera().getDatabaseUtil().updateConversation(
                parent.parent.activity.currentMessage);
        // The sender fields are stamped after both database writes, just before sendChatMessage.
        parent.parent.activity.currentMessage.setAvatarUrl(parent.parent.activity.selfUser
                .getAvatarUrl());
        parent.parent.activity.currentMessage.setNick(parent.parent.activity.selfUser
                .getNick());
        parent.parent.activity.currentMessage.setSex(parent.parent.activity.selfUser.getSex());
        parent.parent.activity.currentMessage.setAge(parent.parent.activity.selfUser.getAge());
        parent.parent.activity.currentMessage.setVip(parent.parent.activity.selfUser.isVip());
        parent.parent.activity.uploader.sendChatMessage(parent.parent.activity.currentMessage);
    }
}
