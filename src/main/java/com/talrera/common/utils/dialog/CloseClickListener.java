/*
 * Click handler for the full-screen dialog's close icon that calls the optional close callback
 * first and then dismisses the Android dialog, so the callback runs while it still shows.
 */
package com.talrera.common.utils.dialog;

import android.app.Dialog;
import android.view.View;

class CloseClickListener implements View.OnClickListener {

    private final DialogUtils.CloseCallback callback;
    private final Dialog dialog;

    CloseClickListener(DialogUtils.CloseCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClose();
        }
        dialog.dismiss();
    }
}
