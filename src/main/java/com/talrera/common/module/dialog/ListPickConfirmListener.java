/*
 * On confirm, takes the wheel's current index into the same array the wheel's adapter shows and
 * passes that text to the callback, then closes the dialog.
 */
package com.talrera.common.module.dialog;

import android.view.View;

import com.fenbetec.widget.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * Reports the text under the wheel's current position, then closes the picker.
 */
class ListPickConfirmListener implements View.OnClickListener {
    private final DialogPlus dialog;
    private final WheelView wheel;
    private final String[] items;
    private final WheelPickerDialogs.PickCallback callback;

    ListPickConfirmListener(DialogPlus dialog, WheelView wheel, String[] items,
            WheelPickerDialogs.PickCallback callback) {
        this.dialog = dialog;
        this.wheel = wheel;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onPicked(items[wheel.getCurrentItem()]);
        }
        // This runs even when there is no callback, so confirm always closes the picker.
        dialog.dismiss();
    }
}
