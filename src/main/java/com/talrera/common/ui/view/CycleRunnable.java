package com.talrera.common.ui.view;

/**
 * Turns to the next page, back to the first after the last.
 */
class CycleRunnable implements Runnable {
    final ImageCycleView cycleView;

    CycleRunnable(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public void run() {
        int count = cycleView.imageUrls.size();
        if (count > 1) {
            cycleView.viewPager.setCurrentItem((cycleView.viewPager.getCurrentItem() + 1) % count);
        }
    }
}
