/*
 * Stores the first picked item as the height and shows it in heightText. A null result changes
 * nothing, and nothing is saved here.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

class HeightPickCallback implements WheelPickerDialogs.PickCallback {

    final VcardEditActivity activity;

    HeightPickCallback(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... items) {
        if (items != null) {
            activity.height = items[0];
            activity.heightText.setText(items[0]);
        }
    }
}
