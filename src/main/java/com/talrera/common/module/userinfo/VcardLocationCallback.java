/*
 * Receives a province and a city from the region picker. It shows them through the vcard_text_two
 * format string, copies them into the edited vcard and saves it.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.reliao.R;

/**
 * 地区回调
 */
class VcardLocationCallback implements WheelPickerDialogs.PickCallback {

    final VcardLocationClickListener locationListener;

    VcardLocationCallback(VcardLocationClickListener listener) {
        locationListener = listener;
    }

    @Override
    public void onPicked(String... values) {
        // Only a null array is rejected; values[0] is read as the province and values[1] as the
        // city, so a pick must carry at least two entries.
        if (values == null) return;
        this.locationListener.activity.areaText.setText(String.format(this.locationListener.activity.getString(
                R.string.vcard_text_two), values[0], values[1]));
        this.locationListener.activity.editVcard.setProvince(values[0]);
        this.locationListener.activity.editVcard.setCity(values[1]);
        this.locationListener.activity.saveVcard();
    }
}
