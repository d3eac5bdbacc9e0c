/*
 * Click handler for an age-range picker's confirm button, holding the dialog, both wheels, the
 * shared ages array and an optional callback. On a click it reads both wheels' current indices,
 * looks them up in the array and then dismisses.
 */
package com.talrera.common.module.dialog;

import android.view.View;

import com.fenbetec.widget.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * Reports the two picked ages, the lower first whichever wheel holds it, then closes the dialog.
 */
class AgeRangeConfirmListener implements View.OnClickListener {
    private final DialogPlus dialog;
    private final WheelView minWheel;
    private final WheelView maxWheel;
    private final String[] ages;
    private final WheelPickerDialogs.PickCallback callback;

    AgeRangeConfirmListener(DialogPlus dialog, WheelView minWheel, WheelView maxWheel,
            String[] ages, WheelPickerDialogs.PickCallback callback) {
        this.dialog = dialog;
        this.minWheel = minWheel;
        this.maxWheel = maxWheel;
        this.ages = ages;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Indices are ordered before the lookup, so crossed wheels, e.g. min at 30 and max at 20,
        // still report ages[20] first and ages[30] second.
        int low = Math.min(minWheel.getCurrentItem(), maxWheel.getCurrentItem());
        int high = Math.max(minWheel.getCurrentItem(), maxWheel.getCurrentItem());
        // With a null callback the click still closes the dialog.
        if (callback != null) {
            callback.onPicked(ages[low], ages[high]);
        }
        dialog.dismiss();
    }
}
