/*
 * Background write for a failed voice upload: stores lastAudioMessage as it is when the task
 * starts and updates its conversation entry; nothing is sent.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class SaveFailedVoiceTask implements Runnable {
    final ChatUploadHandler parent;

    SaveFailedVoiceTask(ChatUploadHandler parent) {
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
