/*
 * Handles the cancel button of the region picker. It only closes the dialog, so no callback fires
 * and the picker's selected province and city stay as they were.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class RegionDismissListener implements View.OnClickListener {
    private final DialogPlus dialog;
    final WheelPickerDialogs picker;

    RegionDismissListener(WheelPickerDialogs picker, DialogPlus dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
