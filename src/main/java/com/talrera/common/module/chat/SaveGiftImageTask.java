/*
 * Stores a gift-limited image message and updates its conversation, reading lastPicMessage when
 * the thread starts; unlike SendImageTask it never calls the uploader.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class SaveGiftImageTask implements Runnable {
    final ChatUploadHandler parent;

    SaveGiftImageTask(ChatUploadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera().getDatabaseUtil()
                .saveChatMessage(parent.activity.lastPicMessage);
        TalreraApplication.getLocalTalrera().getDatabaseUtil().updateConversation(parent.activity.lastPicMessage);
    }
}
