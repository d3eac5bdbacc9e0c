package com.talrera.common.module.discover;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * The body part picked on the filter screen: shown on the part item and kept as a condition.
 */
class PartCallback implements WheelPickerDialogs.PickCallback {
    final FilterActivity activity;

    PartCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... data) {
        activity.bodyPart = data[0];
        activity.partItem.setHintText(data[0]);
        activity.putFilter(DiscoverLogic.FILTER_BODYPARTY, data[0]);
    }
}
