/*
 * Handles the confirm button of the single-column item picker. It reads the index the wheel
 * listener last stored in the shared picker, passes the matching string to the callback, then
 * closes the dialog.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class ItemConfirmListener implements View.OnClickListener {
    private final WheelPickerDialogs.PickCallback callback;
    private final DialogPlus dialog;
    private final String[] items;
    final WheelPickerDialogs picker;

    ItemConfirmListener(WheelPickerDialogs picker, WheelPickerDialogs.PickCallback callback, String[] items, DialogPlus dialog) {
        this.picker = picker;
        this.callback = callback;
        this.items = items;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.callback != null) {
            // itemIndex is seeded to currentItem in showItemPicker, so confirming without
            // scrolling returns that item: items {"A","B","C"} with currentItem 1 yields "B".
            this.callback.onPicked(this.items[this.picker.itemIndex]);
        }
        // The dialog is dismissed even when no callback was given.
        this.dialog.dismiss();
    }
}
