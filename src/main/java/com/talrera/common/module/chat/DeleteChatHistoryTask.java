/*
 * Runnable that deletes the whole stored chat history with the partner shown in the receiver's
 * chat activity, looked up by that partner's id.
 */
package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

class DeleteChatHistoryTask implements Runnable {
    final ChatMainActivity.MessageReceiver activity;

    DeleteChatHistoryTask(ChatMainActivity.MessageReceiver activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera().getDatabaseUtil()
                .deleteChatHistory(activity.chatActivity.chatUser.getId());
    }
}
