/*
 * Shows a short toast whose text is read from the string resource at run time, with the activity
 * as context.
 */
package com.talrera.common.ui.base.activity;

import android.widget.Toast;

class ShowToastResRunnable implements Runnable {

    private final int resId;
    final BaseActivity activity;

    ShowToastResRunnable(BaseActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    public void run() {
        Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_SHORT).show();
    }
}
