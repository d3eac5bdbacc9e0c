/*
 * Handles the confirm button of the region picker. It passes the picker's current province and
 * city names to the callback, in that order, and closes the dialog.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class RegionConfirmListener implements View.OnClickListener {
    private final WheelPickerDialogs.PickCallback callback;
    private final DialogPlus dialog;
    final WheelPickerDialogs picker;

    RegionConfirmListener(WheelPickerDialogs picker, WheelPickerDialogs.PickCallback callback, DialogPlus dialog) {
        this.picker = picker;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.callback != null) {
            // Both names are kept current by the picker's onChanged and updateCities, so they
            // match what the wheels show when the button is tapped.
            this.callback.onPicked(this.picker.selectedProvince, this.picker.selectedCity);
        }
        this.dialog.dismiss();
    }
}
