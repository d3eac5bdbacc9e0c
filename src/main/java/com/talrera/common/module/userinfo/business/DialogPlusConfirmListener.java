/*
 * Confirm button for a four-wheel picker. It reads the wheel positions stored on
 * WheelPickerDialogs, turns each into the matching item of its own array, and reports the four
 * strings through PickCallback before dismissing the DialogPlus.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DialogPlusConfirmListener implements View.OnClickListener {
    private final DialogPlus dialog;
    private final String[] fourthItems;
    private final String[] secondItems;
    private final WheelPickerDialogs.PickCallback selectCall;
    private final String[] thirdItems;
    final WheelPickerDialogs pickerDialogs;
    private final String[] firstItems;

    DialogPlusConfirmListener(WheelPickerDialogs wheelPickerDialogs, WheelPickerDialogs.PickCallback pickCallback, String[] firstItems, String[] secondItems, String[] thirdItems, String[] fourthItems, DialogPlus dialogPlus) {
        this.pickerDialogs = wheelPickerDialogs;
        this.selectCall = pickCallback;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.dialog = dialogPlus;
    }

    @Override
    public void onClick(View v) {
        if (this.selectCall != null) {
            // The indexes pair with the arrays in order: cupIndex, bustIndex, waistIndex,
            // hipIndex. An index past its array's end throws ArrayIndexOutOfBoundsException before
            // dismiss runs.
            this.selectCall.onPicked(this.firstItems[this.pickerDialogs.cupIndex], this.secondItems[this.pickerDialogs.bustIndex], this.thirdItems[this.pickerDialogs.waistIndex], this.fourthItems[this.pickerDialogs.hipIndex]);
        }
        this.dialog.dismiss();
    }
}
