package com.talrera.common.module.chat;

import android.app.Dialog;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;

import java.util.Timer;

/**
 * Runs on the handler's thread for each image tick: shows the remaining seconds and, at zero,
 * stops the timer, deletes the message and closes the image dialog.
 */
class ImageCountdownUpdater implements Runnable {
    final ImageCountdownTask task;
    private final TextView view;
    private final Timer timer;
    private final ChatMessage message;
    private final Dialog dialog;

    ImageCountdownUpdater(final ImageCountdownTask task, final TextView view, final Timer timer, final ChatMessage message, final Dialog dialog) {
        this.task = task;
        this.view = view;
        this.timer = timer;
        this.message = message;
        this.dialog = dialog;
    }

    public void run() {
        final int secondsLeft = task.secondsLeft;
        // Clamped, so a value that has gone negative still reads "0s".
        view.setText(Math.max(secondsLeft, 0) + "s");
        if (secondsLeft <= 0) {
            // Cancelled before the delete, so no further ticks arrive; if the delete fails, the
            // dialog stays open and no countdown resumes.
            timer.cancel();
            boolean delResult = TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteMessage(message.getNewsid(), task.listener.activity.chatUser.getId());
            if (delResult) {
                task.listener.activity.lastMessageTime = -1;
                task.listener.activity.removeMessage(message.getNewsid());
                dialog.dismiss();
            }
        }
    }
}
