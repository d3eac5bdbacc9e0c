/*
 * When the pager settles on a page, logs the position, checks the matching tab button, recolours
 * the tab labels and then tells the subclass through onTabSelected. Scroll callbacks are ignored.
 */
package com.talrera.common.ui.base.activity;

import android.support.v4.view.ViewPager;

import com.talrera.common.utils.log.LogUtils;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final BaseTabActivity activity;

    TabPageChangeListener(BaseTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.jLog().e("position = " + position);
        // Button IDs equal positions, so this checks the button for the page just shown.
        activity.tabGroup.check(position);
        activity.updateTabColors(position);
        activity.onTabSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // default do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // default do nothing
    }
}
