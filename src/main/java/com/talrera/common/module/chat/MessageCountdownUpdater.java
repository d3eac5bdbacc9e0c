package com.talrera.common.module.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;

import java.util.Timer;

/**
 * Applies one countdown tick on the handler's thread: refreshes the label if it is visible, stores
 * the remaining seconds on the message, and at zero stops the timer and deletes the message from
 * the database and the screen. Otherwise it copies the countdown state onto the matching entry in
 * messageList.
 */
class MessageCountdownUpdater implements Runnable {
    final MessageCountdownTask task;
    private final TextView view;
    private final ChatMessage message;
    private final Timer timer;

    MessageCountdownUpdater(final MessageCountdownTask task, final TextView view, final ChatMessage message, final Timer timer) {
        this.task = task;
        this.view = view;
        this.message = message;
        this.timer = timer;
    }

    public void run() {
        final int secondsLeft = task.secondsLeft;
        // Hidden labels are not written, but the message's state is still updated.
        if (view.getVisibility() == View.VISIBLE) {
            view.setText(Math.max(secondsLeft, 0) + "s");
        }
        message.setCountDown(true);
        message.setCountDown(secondsLeft);
        if (secondsLeft <= 0) {
            message.setCountDown(false);
            timer.cancel();
            boolean delResult = TalreraApplication.getLocalTalrera().getDatabaseUtil().deleteMessage(message.getNewsid(), task.activity.chatUser.getId());
            if (delResult) {
                task.activity.lastMessageTime = -1;
                task.activity.removeMessage(message.getNewsid());
            }
        } else {
            // Matched by newsid rather than by reference; only the first match is updated, and a
            // message missing from the list changes nothing there.
            for (int i = 0; i < task.activity.messageList.size(); i++) {
                if (TextUtils.equals(message.getNewsid(), task.activity.messageList.get(i).getNewsid())) {
                    task.activity.messageList.get(i).setCountDown(message.getCountDown());
                    task.activity.messageList.get(i).setCountDown(message.isCountDown());
                    break;
                }
            }
        }
    }
}
