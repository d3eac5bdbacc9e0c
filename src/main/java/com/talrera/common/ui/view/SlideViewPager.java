/*
 * A ViewPager that keeps touch gestures for itself on every page except the first.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideViewPager extends ViewPager {

	public SlideViewPager(Context context) {
		super(context);
	}

	public SlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int index = getCurrentItem();
		if (index != 0) {
			// Stops ancestors from intercepting the rest of this gesture.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int index = getCurrentItem();
		if (index != 0) {
			super.onTouchEvent(ev);
			// Reports the event as handled even if super declined, so later events still arrive
			// here.
			return true;
		}else{
			return super.onTouchEvent(ev);
		}
	}


}
