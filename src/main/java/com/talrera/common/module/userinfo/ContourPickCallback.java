/*
 * Applies a contour pick: the first picked item is shown in contourText, stored as the vcard
 * shape, and then the vcard is saved.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

class ContourPickCallback implements WheelPickerDialogs.PickCallback {

    final ContourClickListener listener;

    ContourPickCallback(ContourClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPicked(String... items) {
        // A null or empty result leaves the text and the vcard untouched and skips the save.
        if (items != null && items.length > 0) {
            listener.activity.contourText.setText(items[0]);
            listener.activity.editVcard.setShape(items[0]);
            listener.activity.saveVcard();
        }
    }
}
