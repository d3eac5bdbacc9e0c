/*
 * When a bottom tab button is checked, jumps the BaseTabActivity pager to the page whose position
 * equals the button ID, without a smooth scroll.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.ui.view.NestRadioGroup;

class TabCheckedListener implements NestRadioGroup.OnCheckedChangeListener {

    final BaseTabActivity activity;

    TabCheckedListener(BaseTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        activity.viewPager.setCurrentItem(checkedId, false);
    }
}
