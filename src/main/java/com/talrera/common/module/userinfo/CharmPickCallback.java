/*
 * Applies a charm pick: the first picked item is shown in charmText, stored as the vcard body
 * part, and then the vcard is saved.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

class CharmPickCallback implements WheelPickerDialogs.PickCallback {

    final CharmClickListener listener;

    CharmPickCallback(CharmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPicked(String... items) {
        // A null or empty result leaves the text and the vcard untouched and skips the save.
        if (items != null && items.length > 0) {
            listener.activity.charmText.setText(items[0]);
            listener.activity.editVcard.setBodypart(items[0]);
            listener.activity.saveVcard();
        }
    }
}
