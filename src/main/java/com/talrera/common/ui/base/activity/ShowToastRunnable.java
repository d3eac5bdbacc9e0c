/*
 * Shows a short toast with the given text when run, using the activity as the toast context.
 */
package com.talrera.common.ui.base.activity;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {

    private final String text;
    final BaseActivity activity;

    ShowToastRunnable(BaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
