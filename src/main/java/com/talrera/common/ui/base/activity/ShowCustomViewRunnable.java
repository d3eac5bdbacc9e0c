/*
 * Shows the loading layout and makes the page view invisible while keeping its space; skipped if
 * the activity has no loading layout.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class ShowCustomViewRunnable implements Runnable {

    final BaseActivity activity;

    ShowCustomViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.loadingLayout != null) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.pageView.setVisibility(View.INVISIBLE);
        }
    }
}
