/*
 * Copies each position change of the measurement picker's waistline wheel into the shared picker's
 * waistIndex. The confirm handler reads it to index the waistline array.
 */
package com.talrera.common.module.userinfo.business;

import com.fenbetec.widget.OnWheelChangedListener;
import com.fenbetec.widget.WheelView;

class WaistWheelListener implements OnWheelChangedListener {
    final WheelPickerDialogs picker;

    WaistWheelListener(WheelPickerDialogs picker) {
        this.picker = picker;
    }

    @Override // com.fenbetec.widget.OnWheelChangedListener
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.picker.waistIndex = newValue;
    }
}
