/*
 * Shows the loading dialog when run, unless it is already showing, so repeated runs open only one.
 */
package com.talrera.common.ui.base.activity;

class CheckIdleRunnable implements Runnable {

    final BaseActivity activity;

    CheckIdleRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (!activity.loadingDialog.isDialogShowing()) {
            activity.loadingDialog.showDialog();
        }
    }
}
