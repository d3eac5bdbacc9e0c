package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.dialog.DialogUtils;

/**
 * When the message dialog closes, marks the message read, deletes it from the database, stops any
 * voice playback, and removes it from the screen if the delete worked.
 */
class MessageDeleteCallback implements DialogUtils.CloseCallback {
    final ChatMainActivity activity;
    private final ChatMessage message;

    MessageDeleteCallback(final ChatMainActivity activity, final ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClose() {
        activity.markMessageRead(message);

        boolean delResult = TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteMessage(message.getNewsid(), activity.chatUser.getId());
        // Playback is stopped regardless of the delete result.
        if (activity.audioPlayer.isPlaying()) {
            activity.stopVoice();
        }
        if (delResult) {
            // lastMessageTime is reset to -1 before removeMessage, as in every delete path here.
            activity.lastMessageTime = -1;
            activity.removeMessage(message.getNewsid());
        }
    }
}
