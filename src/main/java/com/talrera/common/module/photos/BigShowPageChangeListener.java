/*
 * Keeps the big-show activity in step with its ViewPager: each selected page refreshes the 1-based
 * title against photos.size() and is stored as currentIndex, while scroll events are ignored.
 */
package com.talrera.common.module.photos;

import android.support.v4.view.ViewPager;

class BigShowPageChangeListener implements ViewPager.OnPageChangeListener {
    final SecrectPhotosBigShowActivity activity;

    BigShowPageChangeListener(final SecrectPhotosBigShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.updateTitle(arg0, activity.photos.size());
        activity.currentIndex = arg0;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
