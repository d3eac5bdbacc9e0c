/*
 * Cancel button for the wheel picker: dismisses the DialogPlus without reporting a pick, so
 * PickCallback is not called.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DialogPlusDismissListener implements View.OnClickListener {
    private final DialogPlus dialog;
    final WheelPickerDialogs pickerDialogs;

    DialogPlusDismissListener(WheelPickerDialogs wheelPickerDialogs, DialogPlus dialogPlus) {
        this.pickerDialogs = wheelPickerDialogs;
        this.dialog = dialogPlus;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
