/*
 * Stores and, when possible, sends an uploaded voice message taken from the activity's
 * lastAudioMessage at run time. Both branches save it and update its conversation; only with an
 * authenticated connection is it stamped with the sender's profile and sent.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.xmpp.utils.XMPPUtils;

class SendVoiceTask implements Runnable {
    final ChatUploadHandler parent;

    SendVoiceTask(ChatUploadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // A null or unauthenticated connection marks the note with status 1, the value the failure
        // paths use, so it is kept but not sent.
        if (XMPPUtils.getXMPPConnection() == null
                || !XMPPUtils
                .getXMPPConnection()
                .isAuthenticated()) {
            parent.activity.lastAudioMessage.setIsSuccess(1);
            TalreraApplication
                    .getLocalTalrera()
                    .getDatabaseUtil()
                    .saveChatMessage(parent.activity.lastAudioMessage);
            TalreraApplication
                    .getLocalTalrera()
                    .getDatabaseUtil()
                    .updateConversation(parent.activity.lastAudioMessage);

        } else {
            TalreraApplication
                    .getLocalTalrera()
                    .getDatabaseUtil()
                    .saveChatMessage(parent.activity.lastAudioMessage);
            TalreraApplication
                    .getLocalTalrera()
                    .getDatabaseUtil()
                    .updateConversation(parent.activity.lastAudioMessage);
            parent.activity.lastAudioMessage.setAvatarUrl(parent.activity
                    .selfUser.getAvatarUrl());
            parent.activity.lastAudioMessage.setNick(parent.activity.selfUser
                    .getNick());
            parent.activity.lastAudioMessage.setSex(parent.activity.selfUser
                    .getSex());
            parent.activity.lastAudioMessage.setAge(parent.activity.selfUser
                    .getAge());
            // This overwrites the partner VIP flag set in ChatUploadHandler with the sender's own.
            parent.activity.lastAudioMessage.setVip(parent.activity.selfUser
                    .isVip());

            parent.activity.uploader.sendChatMessage(parent.activity.lastAudioMessage);
        }
    }
}
