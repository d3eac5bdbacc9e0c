/*
 * Click handler for the one-button dialog that calls the optional OneButtonCallback before
 * dismissing, the reverse of the confirm listeners' order, so the callback runs while the dialog
 * still shows.
 */
package com.talrera.common.utils.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class OneButtonClickListener implements View.OnClickListener {
    private final DialogUtils.OneButtonCallback callback;
    private final DialogPlus dialog;

    OneButtonClickListener(DialogUtils.OneButtonCallback callback, DialogPlus dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (callback != null)
            callback.onConfirm();
        dialog.dismiss();
    }
}
