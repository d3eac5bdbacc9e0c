package com.talrera.common.module.chat;

import android.widget.ScrollView;

/**
 * Also a downward fullScroll of the chat ScrollView, identical in effect to the other two scroll
 * runnables here.
 */
class ScrollChatToLatestRunnable implements Runnable {
    final ChatMainActivity activity;

    ScrollChatToLatestRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
