package com.talrera.common.module.dialog;

import android.content.Context;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * Picks a province and a city on the region wheels. It shows itself when made; the callback gets
 * the province, then the city.
 */
public class LocationDialog {

    /**
     * @param nearby   whether the pick narrows a nearby search (the wheels are the same)
     * @param location the province and city picked before; the wheels start at the list's head
     */
    public LocationDialog(Context context, boolean nearby, WheelPickerDialogs.PickCallback callback,
            String[] location) {
        new WheelPickerDialogs().showRegionPicker(context, callback);
    }
}
