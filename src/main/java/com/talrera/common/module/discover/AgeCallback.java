package com.talrera.common.module.discover;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.RangeFormatter;

/**
 * The age range picked on the filter screen: shown on the age item and kept as a condition.
 */
class AgeCallback implements WheelPickerDialogs.PickCallback {
    final FilterActivity activity;

    AgeCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... data) {
        activity.ageRange = new String[]{data[0], data[1]};
        activity.ageItem.setHintText(RangeFormatter.format(activity, activity.ageRange));
        activity.putFilter(DiscoverLogic.FILTER_MINAGE, data[0]);
        activity.putFilter(DiscoverLogic.FILTER_MAXAGE, data[1]);
    }
}
