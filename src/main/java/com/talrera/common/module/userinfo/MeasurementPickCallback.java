/*
 * Applies the measurement picker result. All items are formatted into measurementsText, then the
 * four items are stored in order as cup, bust, waistline and hipline, and the vcard is saved.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.tools.TextFormatter;

class MeasurementPickCallback implements WheelPickerDialogs.PickCallback {

    final MeasurementClickListener listener;

    MeasurementPickCallback(MeasurementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPicked(String... items) {
        listener.activity.measurementsText.setText(TextFormatter.formatCentimetersStrings(items));
        // Indexes 0 to 3 are read, so a non-null result must hold at least four items.
        if (items != null) {
            listener.activity.editVcard.setCup(items[0]);
            listener.activity.editVcard.setBust(items[1]);
            listener.activity.editVcard.setWaistline(items[2]);
            listener.activity.editVcard.setHipline(items[3]);

            listener.activity.saveVcard();
        }
    }
}
