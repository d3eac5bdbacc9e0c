/*
 * Keeps a BasePageViewActivity's tab group in step with its pager: when a page is selected it
 * checks the button whose ID equals the page position, then calls selectTab with that position.
 * Scroll callbacks are ignored.
 */
package com.talrera.common.ui.base.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final BasePageViewActivity activity;

    PageChangeListener(BasePageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabGroup.check(position);
        activity.selectTab(position);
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
