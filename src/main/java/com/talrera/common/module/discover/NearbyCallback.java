package com.talrera.common.module.discover;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;
import com.talrera.common.utils.RangeFormatter;

/**
 * The province and city picked on the filter screen: shown on the nearby item and kept as a condition.
 */
class NearbyCallback implements WheelPickerDialogs.PickCallback {
    final FilterActivity activity;

    NearbyCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... data) {
        activity.location = new String[]{data[0], data[1]};
        activity.nearbyItem.setHintText(RangeFormatter.format(data[0], data[1]));
        activity.putFilter(DiscoverLogic.FILTER_PROVINCE, data[0]);
        activity.putFilter(DiscoverLogic.FILTER_CITY, data[1]);
    }
}
