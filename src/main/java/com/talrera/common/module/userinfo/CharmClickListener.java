/*
 * Opens a wheel picker over the given options, but only for the user's own profile. The choice
 * goes to CharmPickCallback, which later reaches the activity through this listener's activity
 * field.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.tools.Singletons;

class CharmClickListener implements View.OnClickListener {

    final VcardActivity activity;

    private final String[] options;

    CharmClickListener(VcardActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // The picker opens only when isSelf returns true.
        if (activity.isSelf()) {
            // A new callback is made on each click and holds this listener, so a pick always
            // applies to the activity that opened it.
            Singletons.getInstance(WheelPickerDialogs.class)
                    .showItemPicker(activity.context, options, 4, 5,
                            new CharmPickCallback(this));
        }
    }
}
