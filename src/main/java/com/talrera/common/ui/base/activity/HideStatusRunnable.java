/*
 * Hides the activity's tip layout when run, undoing either status-showing runnable.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class HideStatusRunnable implements Runnable {

    final BaseActivity activity;

    HideStatusRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
