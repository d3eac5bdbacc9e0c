package com.talrera.common.ui.view;

import android.support.v4.view.ViewPager;

/**
 * Reports the page shown, and restarts the cycle delay after a page change.
 */
class CyclePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageCycleView cycleView;

    CyclePageChangeListener(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public void onPageSelected(int position) {
        if (cycleView.listener != null) {
            cycleView.listener.onPageChanged(position, cycleView.imageUrls.size());
        }
        cycleView.startImageCycle();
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
