/*
 * Keeps the face pager off its two blank edge pages and moves FaceRelativeLayout's currentPage and
 * highlighted dot with each selection. It reads the layout's package-private viewPager and
 * indicators, which setUpViews must build first.
 */
package com.talrera.common.module.chat.face;

import android.support.v4.view.ViewPager;

import com.talrera.reliao.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {

	private final FaceRelativeLayout layout;

	FacePageChangeListener(FaceRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Pager index 0 is a blank page, so grid k sits at pager index k+1 and its adapter at k.
		layout.currentPage = arg0 - 1;
		layout.updateIndicator(arg0);
		// Example with three grids: indicators has 5 entries, so selecting 4 jumps to 3 and lights
		// dot 3, and selecting 0 jumps to 1.
		if (arg0 == layout.indicators.size() - 1 || arg0 == 0) {
			if (arg0 == 0) {
				layout.viewPager.setCurrentItem(arg0 + 1);
				layout.indicators.get(1).setBackgroundResource(R.drawable.d2);
			} else {
				layout.viewPager.setCurrentItem(arg0 - 1);
				layout.indicators.get(arg0 - 1).setBackgroundResource(R.drawable.d2);
			}
		}

	}
}
