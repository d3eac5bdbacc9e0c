/*
 * Stores a wheel's new position in WheelPickerDialogs.hipIndex, the index
 * DialogPlusConfirmListener uses for the fourth item array; the old value is ignored.
 */
package com.talrera.common.module.userinfo.business;

import com.fenbetec.widget.OnWheelChangedListener;
import com.fenbetec.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
    final WheelPickerDialogs pickerDialogs;

    WheelChangeListener(WheelPickerDialogs wheelPickerDialogs) {
        this.pickerDialogs = wheelPickerDialogs;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.pickerDialogs.hipIndex = newValue;
    }
}
