/*
 * Shows a list of picture URLs in a ViewPager that fills this LinearLayout, with the pager
 * adapter, page-change listener and cycle runnable each built around this view so they can reach
 * imageUrls and listener. setImageResources replaces everything in a fixed order: it cancels any
 * pending cycle post, copies the URLs, swaps the adapter, jumps to a clamped start page, and only
 * then attaches the page-change listener and reports the first page. The cycle runnable is posted
 * on a main-looper handler CYCLE_DELAY ms ahead, and only while autoCycle is on and there are at
 * least two pictures.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager逐页显示图片，可自动翻页。
 * The listener loads each page's picture, hears taps and the page shown.
 */
public class ImageCycleView extends LinearLayout {

    public interface ImageCycleViewListener {
        /**
         * 加载第position页的图片
         */
        void displayImage(int position, String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);

        void onPageChanged(int position, int totalCount);
    }

    /**
     * Auto cycling turns a page every this many milliseconds.
     */
    static final long CYCLE_DELAY = 3000;

    final ViewPager viewPager;
    /**
     * Main-looper handler, so the cycle runnable runs on the UI thread whatever thread posts it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final CycleRunnable cycleRunnable = new CycleRunnable(this);
    /**
     * The view's own list, which setImageResources clears and refills, so later edits to the
     * caller's list do not reach the pager.
     */
    final List<String> imageUrls = new ArrayList<String>();
    ImageCycleViewListener listener;
    boolean autoCycle = false;

    public ImageCycleView(Context context) {
        super(context);
        viewPager = addPager(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = addPager(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = addPager(context);
    }

    /**
     * Every constructor calls this, so the final viewPager field is set whichever constructor
     * inflates the view.
     */
    private ViewPager addPager(Context context) {
        ViewPager pager = new ViewPager(context);
        addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return pager;
    }

    /**
     * Shows the pictures starting at page index; autoCycle turns the pages by itself.
     */
    public void setImageResources(List<String> urls, int index, boolean autoCycle,
            ImageCycleViewListener listener) {
        // Cancels a pending post first, so a cycle left from the previous picture set cannot turn
        // a page of the new one.
        stopImageCycle();
        this.listener = listener;
        this.autoCycle = autoCycle;
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        // With the page listener detached, neither the adapter swap nor the jump reaches it; the
        // start page is reported once by hand below.
        viewPager.setOnPageChangeListener(null);
        viewPager.setAdapter(new ImageCyclePagerAdapter(this));
        // Clamps index into 0..size-1: with 5 pictures, 9 gives 4 and -2 gives 0; with none, min
        // gives -1 or less and max turns it into 0.
        int current = Math.max(0, Math.min(index, imageUrls.size() - 1));
        viewPager.setCurrentItem(current, false);
        viewPager.setOnPageChangeListener(new CyclePageChangeListener(this));
        // No report for an empty list, so the listener never sees a total of 0.
        if (listener != null && !imageUrls.isEmpty()) {
            listener.onPageChanged(current, imageUrls.size());
        }
        startImageCycle();
    }

    public void setImages(List<String> urls, int index, boolean autoCycle,
            ImageCycleViewListener listener) {
        setImageResources(urls, index, autoCycle, listener);
    }

    /**
     * Needs autoCycle and more than one picture.
     */
    void startImageCycle() {
        handler.removeCallbacks(cycleRunnable);
        // With one picture there is nothing to turn to, so nothing is posted, while
        // removeCallbacks above still clears any earlier post.
        if (autoCycle && imageUrls.size() > 1) {
            handler.postDelayed(cycleRunnable, CYCLE_DELAY);
        }
    }

    public void stopImageCycle() {
        handler.removeCallbacks(cycleRunnable);
    }

    /**
     * Stops cycling and drops the pictures and the listener.
     */
    public void release() {
        stopImageCycle();
        viewPager.setOnPageChangeListener(null);
        listener = null;
        imageUrls.clear();
        viewPager.setAdapter(null);
    }
}
