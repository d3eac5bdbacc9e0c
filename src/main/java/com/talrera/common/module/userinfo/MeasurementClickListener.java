package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.tools.Singletons;

/**
 * Opens the measurement picker for the viewed vcard.
 */
class MeasurementClickListener implements View.OnClickListener {

    final VcardActivity activity;

    MeasurementClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The picker opens only when isSelf returns true and the sex is not "male". Sex
        // must be non-null here.
        if (activity.isSelf() && !activity.vcard.getSex().equals("male")) {
            Singletons.getInstance(WheelPickerDialogs.class)
                    .showMeasurementPicker(activity.context,
                            new MeasurementPickCallback(this));
        }
    }
}
