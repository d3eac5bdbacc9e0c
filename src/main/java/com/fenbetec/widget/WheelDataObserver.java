package com.fenbetec.widget;

import android.database.DataSetObserver;

/**
 * Redraws the wheel when its adapter's items change.
 */
class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    WheelDataObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.clampCurrentItem();
        wheel.invalidate();
    }
}
