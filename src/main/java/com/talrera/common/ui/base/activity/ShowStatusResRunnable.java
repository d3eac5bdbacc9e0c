/*
 * Shows a status tip from a string resource: hides loading, reveals the tip layout and sets the
 * text.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class ShowStatusResRunnable implements Runnable {

    private final int resId;
    final BaseActivity activity;

    ShowStatusResRunnable(BaseActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    public void run() {
        // A resId of 0 means no message, so run does nothing at all.
        if (resId != 0) {
            activity.hideLoading();
            activity.tipLayout.setVisibility(View.VISIBLE);
            activity.tipText.setText(activity.getText(resId));
        }
    }
}
