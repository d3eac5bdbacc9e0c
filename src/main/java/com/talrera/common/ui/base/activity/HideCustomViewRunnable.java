/*
 * Switches from the loading layout back to the page view when run; does nothing if the activity
 * has no loading layout.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class HideCustomViewRunnable implements Runnable {

    final BaseActivity activity;

    HideCustomViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.loadingLayout != null) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.pageView.setVisibility(View.VISIBLE);
        }
    }
}
