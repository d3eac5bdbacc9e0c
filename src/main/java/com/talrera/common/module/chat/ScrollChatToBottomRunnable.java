package com.talrera.common.module.chat;

import android.widget.ScrollView;

/**
 * Scrolls the chat's ScrollView to its bottom through fullScroll, which also moves focus to the
 * bottom-most view.
 */
class ScrollChatToBottomRunnable implements Runnable {
    final ChatMainActivity activity;

    ScrollChatToBottomRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
