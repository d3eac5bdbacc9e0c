/*
 * Click handler that dismisses the DialogPlus before calling the optional ConfirmCallback, so the
 * callback runs after the dialog is gone; a null callback only closes it.
 */
package com.talrera.common.utils.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class ConfirmClickListener implements View.OnClickListener {
    private final DialogPlus dialog;
    private final DialogUtils.ConfirmCallback callback;

    ConfirmClickListener(DialogPlus dialog, DialogUtils.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
