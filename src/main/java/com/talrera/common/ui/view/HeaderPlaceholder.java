package com.talrera.common.ui.view;

import android.view.View;

/**
 * An empty cell beside a grid header, as tall as the header.
 */
class HeaderPlaceholder extends View {
    final View header;

    HeaderPlaceholder(View header) {
        super(header.getContext());
        this.header = header;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
    }
}
