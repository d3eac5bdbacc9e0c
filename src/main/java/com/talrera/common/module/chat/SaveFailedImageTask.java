/*
 * Background write for a failed image upload: stores lastPicMessage as it is when the task starts
 * and updates its conversation entry; nothing is sent.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class SaveFailedImageTask implements Runnable {
    final ChatUploadHandler parent;

    SaveFailedImageTask(ChatUploadHandler parent) {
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
    }
}
