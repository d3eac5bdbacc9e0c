/*
 * Handles the cancel button of the item picker. It only closes the dialog, so no callback fires
 * and the picker's itemIndex keeps its last value until the next show resets it.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class ItemDismissListener implements View.OnClickListener {
    private final DialogPlus dialog;
    final WheelPickerDialogs picker;

    ItemDismissListener(WheelPickerDialogs picker, DialogPlus dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
