package com.talrera.common.module.chat;

import android.widget.TextView;

import com.talrera.common.module.server.ChatMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tick for a message's countdown: starts from the message's own countDown value, lowers it
 * by one on each run and posts the update to the activity's uiHandler.
 */
class MessageCountdownTask extends TimerTask {
    final ChatMainActivity activity;
    private final ChatMessage message;
    private final TextView view;
    private final Timer timer;
    int secondsLeft;

    MessageCountdownTask(final ChatMainActivity activity, final ChatMessage message, final TextView view, final Timer timer) {
        super();
        this.activity = activity;
        this.message = message;
        this.view = view;
        this.timer = timer;
        // With a stored value of 10, the first tick leaves 9 and the tenth reaches 0.
        this.secondsLeft = message.getCountDown();
    }

    @Override
    public void run() {
        secondsLeft--;
        activity.uiHandler.post(new MessageCountdownUpdater(MessageCountdownTask.this, view, message, timer));
    }
}
