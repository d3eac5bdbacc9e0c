/*
 * Set on each page image with that page's index. A click reports the index and the view to the
 * cycle view's listener, read at click time, and is dropped when no listener is set.
 */
package com.talrera.common.ui.view;

import android.view.View;

class ImageCycleClickListener implements View.OnClickListener {
    final ImageCycleView cycleView;
    private final int position;

    ImageCycleClickListener(ImageCycleView cycleView, int position) {
        this.cycleView = cycleView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (cycleView.listener != null) {
            cycleView.listener.onImageClick(position, v);
        }
    }
}
