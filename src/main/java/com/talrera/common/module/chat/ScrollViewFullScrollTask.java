/*
 * Runnable that jumps the chat scroll view to its bottom with fullScroll(FOCUS_DOWN); it must run
 * on the UI thread.
 */
package com.talrera.common.module.chat;

import android.view.View;

class ScrollViewFullScrollTask implements Runnable {
    final ChatMainActivity activity;

    ScrollViewFullScrollTask(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
