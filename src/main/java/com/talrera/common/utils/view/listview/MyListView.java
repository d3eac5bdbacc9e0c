/*
 * A ListView that grows tall enough to show all its rows instead of scrolling within a fixed
 * height.
 */
package com.talrera.common.utils.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Swaps in a huge AT_MOST height spec, so the list measures to its full content height.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST));
	}
}
