package com.talrera.common.module.chat;

import android.app.Dialog;
import android.widget.TextView;

import com.talrera.common.module.server.ChatMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tick for the image countdown: lowers secondsLeft on the timer thread and posts the screen
 * update to the activity's uiHandler.
 */
class ImageCountdownTask extends TimerTask {
    final ImageCountdownListener listener;
    private final TextView view;
    private final Timer timer;
    private final ChatMessage message;
    private final Dialog dialog;
    /**
     * Starting at 6 with a zero delay, the first tick shows 5s, and the sixth tick, about five
     * seconds later, reaches 0.
     */
    int secondsLeft = 6;

    ImageCountdownTask(final ImageCountdownListener listener, final TextView view, final Timer timer, final ChatMessage message, final Dialog dialog) {
        super();
        this.listener = listener;
        this.view = view;
        this.timer = timer;
        this.message = message;
        this.dialog = dialog;
    }


    public void run() {
        secondsLeft--;
        listener.activity.uiHandler.post(new ImageCountdownUpdater(ImageCountdownTask.this, view, timer, message, dialog));
    }
}
