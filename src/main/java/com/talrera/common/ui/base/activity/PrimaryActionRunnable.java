/*
 * Dismisses the activity's loading dialog when run, the counterpart of CheckIdleRunnable.
 */
package com.talrera.common.ui.base.activity;

class PrimaryActionRunnable implements Runnable {

    final BaseActivity activity;

    PrimaryActionRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.loadingDialog.dismissDialog();
    }
}
