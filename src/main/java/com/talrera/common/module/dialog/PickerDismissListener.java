/*
 * Dismisses the given dialog on a click; the age and list pickers wire it to their close button.
 */
package com.talrera.common.module.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Closes a picker without a result.
 */
class PickerDismissListener implements View.OnClickListener {
    private final DialogPlus dialog;

    PickerDismissListener(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
