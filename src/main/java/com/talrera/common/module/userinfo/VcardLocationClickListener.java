/*
 * When the location row is tapped on the user's own profile, opens the shared region picker. It
 * hands the picker a fresh VcardLocationCallback that writes the chosen region back into the
 * activity.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.tools.Singletons;

class VcardLocationClickListener implements View.OnClickListener {
    
    final VcardActivity activity;
    
    VcardLocationClickListener(VcardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // When isSelf() reports false, no picker is shown.
        if (!this.activity.isSelf()) {
            return;
        }
        // WheelPickerDialogs is fetched as a singleton, so every click reuses the same picker
        // helper.
        Singletons.getInstance(WheelPickerDialogs.class).showRegionPicker(this.activity.context,
                                                                    new VcardLocationCallback(this));

    }
}
