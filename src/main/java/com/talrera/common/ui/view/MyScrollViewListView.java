/*
 * ListView that measures tall enough for every row, so an enclosing scroll container scrolls the
 * whole list rather than the list scrolling itself.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView中的ListView：高度展开到显示全部行，由外层滚动
 */
public class MyScrollViewListView extends ListView {

    public MyScrollViewListView(Context context) {
        super(context);
    }

    public MyScrollViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size lets the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30 bits a MeasureSpec keeps for size, as its top two
        // bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
