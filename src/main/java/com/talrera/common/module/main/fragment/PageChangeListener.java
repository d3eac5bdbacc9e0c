/*
 * Forwards each selected ViewPager page index to DiscoverFragment.updateTabState, so the
 * fragment's tab state follows swiping; scroll events are ignored.
 */
package com.talrera.common.module.main.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final DiscoverFragment fragment;

    PageChangeListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        fragment.updateTabState(index);
    }
}
