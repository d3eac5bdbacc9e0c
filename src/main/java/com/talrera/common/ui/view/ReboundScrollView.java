/*
 * ScrollView that, when the user drags past the top or bottom, moves its first child with
 * translationY instead of scrolling, then animates it back on release. onTouchEvent keeps startY
 * and pulling across events: the move that starts a pull resets startY so the pull begins at zero,
 * and while pulling, every move is consumed until up or cancel. onScrollChanged sends each new
 * scrollY to the same listener that hears the touch callbacks.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可回弹的ScrollView：在顶部下拉或底部上拉时内容随手指移动，松手后弹回。
 * The listener hears the scroll position, the touch down and up, and while pulling the offset of
 * the content (negative when pulled down).
 */
public class ReboundScrollView extends ScrollView {

    public interface ScrollListener {
        void onScroll(int scrollY);

        void onTouchDown();

        /**
         * @param top 内容偏移，下拉时为负
         */
        void onTouchMove(int top);

        void onTouchUp();
    }

    /**
     * The content moves half as far as the finger.
     */
    private static final float PULL_RATIO = 0.5f;

    private ScrollListener scrollListener;
    /**
     * Reference touch point, reset on down, on each move outside a pull and when a pull starts.
     */
    private float startY;
    private boolean pulling = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to translate, so the event goes straight to ScrollView.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                if (scrollListener != null) {
                    scrollListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - startY;
                // The top needs a downward finger move (positive deltaY), the bottom an upward one
                // with scrollY at least content height minus view height; content 1500 px in a
                // 1000 px view is at the bottom from scrollY 500.
                boolean atTop = getScrollY() == 0 && deltaY > 0;
                boolean atBottom = getScrollY() >= content.getHeight() - getHeight() && deltaY < 0;
                if (pulling || atTop || atBottom) {
                    // The move that starts a pull is measured from its own position, so the
                    // content does not jump by the distance already dragged.
                    if (!pulling) {
                        startY = ev.getY();
                        deltaY = 0;
                    }
                    pulling = true;
                    // Example: a finger 80 px below startY moves the content down 40 px, and the
                    // listener gets -40.
                    content.setTranslationY(deltaY * PULL_RATIO);
                    if (scrollListener != null) {
                        scrollListener.onTouchMove(-(int) content.getTranslationY());
                    }
                    // Consuming the move keeps ScrollView from scrolling as well while the content
                    // is pulled.
                    return true;
                }
                // Keeps deltaY the change since the previous move, so atTop and atBottom test the
                // finger's current direction.
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // The content slides back to its layout position with the default animation.
                    content.animate().translationY(0).start();
                }
                if (scrollListener != null) {
                    // Fires on cancel as well as up, whether or not a pull took place.
                    scrollListener.onTouchUp();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
