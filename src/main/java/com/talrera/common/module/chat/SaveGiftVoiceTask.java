/*
 * Stores a gift-limited voice message and updates its conversation, reading lastAudioMessage when
 * the thread starts; unlike SendVoiceTask it never calls the uploader.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class SaveGiftVoiceTask implements Runnable {
    final ChatUploadHandler parent;

    SaveGiftVoiceTask(ChatUploadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera()
                .getDatabaseUtil()
                .saveChatMessage(parent.activity.lastAudioMessage);
        TalreraApplication.getLocalTalrera()
                .getDatabaseUtil()
                .updateConversation(parent.activity.lastAudioMessage);
    }
}
