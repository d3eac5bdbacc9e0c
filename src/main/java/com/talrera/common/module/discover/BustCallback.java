package com.talrera.common.module.discover;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * The cup picked on the filter screen: shown on the bust item and kept as a condition.
 */
class BustCallback implements WheelPickerDialogs.PickCallback {
    final FilterActivity activity;

    BustCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... data) {
        activity.cup = data[0];
        activity.bustItem.setHintText(data[0]);
        activity.putFilter(DiscoverLogic.FILTER_CUP, data[0]);
    }
}
