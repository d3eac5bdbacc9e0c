package com.talrera.common.module.chat;

import android.view.View;

/**
 * Ignores long presses: does nothing and returns false, leaving the event unconsumed.
 */
class NoOpLongClickListener implements View.OnLongClickListener {
    final ChatMainActivity activity;

    NoOpLongClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
