/*
 * Builds the cycle view's pages from its imageUrls list. Each page is a new full-size ImageView
 * with a click listener that carries its index, and the view's listener is asked to load the
 * picture into it. The page view itself is the key object, so isViewFromObject compares identity
 * and destroyItem removes that view from the pager.
 */
package com.talrera.common.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView a picture; the view's listener loads it.
 */
class ImageCyclePagerAdapter extends PagerAdapter {
    final ImageCycleView cycleView;

    ImageCyclePagerAdapter(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public int getCount() {
        return cycleView.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The index is fixed when the page is made, so a click reports the position this page was
        // built for.
        imageView.setOnClickListener(new ImageCycleClickListener(cycleView, position));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without a listener the page stays empty, and this page is not filled in if a listener is
        // set later.
        if (cycleView.listener != null) {
            cycleView.listener.displayImage(position, cycleView.imageUrls.get(position), imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
