/*
 * Click handler that only dismisses the DialogPlus it holds; the non-cancelable tip dialog uses it
 * as its way to close.
 */
package com.talrera.common.utils.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DismissClickListener implements View.OnClickListener {
    private final DialogPlus dialog;

    DismissClickListener(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
