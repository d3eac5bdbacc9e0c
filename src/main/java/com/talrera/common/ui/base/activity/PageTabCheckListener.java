/*
 * Moves the BasePageViewActivity's pager to the page numbered by the checked button's ID, so
 * button IDs must equal page positions.
 */
package com.talrera.common.ui.base.activity;

import android.widget.RadioGroup;

class PageTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final BasePageViewActivity activity;

    PageTabCheckListener(BasePageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.viewPager.setCurrentItem(checkedId);
    }
}
