/*
 * Dismiss-then-notify handler like the confirm listener, but for a OneButtonCallback; DialogUtils
 * attaches it to the cancelable tip dialog's button, and a null callback only dismisses.
 */
package com.talrera.common.utils.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class ConfirmDismissListener implements View.OnClickListener {
    private final DialogPlus dialog;
    private final DialogUtils.OneButtonCallback callback;

    ConfirmDismissListener(DialogPlus dialog, DialogUtils.OneButtonCallback callback) {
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
