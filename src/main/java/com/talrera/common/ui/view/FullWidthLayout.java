package com.talrera.common.ui.view;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a grid header and measures it to the grid's full inner width, past its own cell.
 */
class FullWidthLayout extends FrameLayout {
    final GridViewWithHeaderAndFooter grid;

    FullWidthLayout(GridViewWithHeaderAndFooter grid, View header) {
        super(grid.getContext());
        this.grid = grid;
        addView(header);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        if (width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
