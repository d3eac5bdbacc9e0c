/*
 * Keeps PictureOtherShowActivity's currentIndex in step with the pager. The edit, delete and
 * upload handlers read currentIndex to pick the photo they act on. Scroll callbacks are ignored.
 */
package com.talrera.common.module.photos;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PictureOtherShowActivity activity;

    PhotoPageChangeListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title and currentIndex on the selected page.
        activity.currentIndex = position;
        // Selecting the third of five photos passes 2 and 5.
        activity.updateIndexText(position, activity.imgThumbList.size());
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
