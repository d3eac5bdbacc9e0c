/*
 * Draws a vertical picker from a WheelViewAdapter and turns touch input into changes of the
 * current item. Touches go through a GestureDetector whose WheelGestureListener calls turnBy,
 * fling, stopFling and tapAt, and flings run on a Scroller that computeScroll drains frame by
 * frame into turnBy. turnBy adds pixels to scrollingOffset and moves currentItem by one per whole
 * row height. justify resets the leftover offset when a touch ends with no fling running, or when
 * a fling finishes. setCurrentItem and clampCurrentItem notify the changing listeners, and onDraw
 * lays out adapter views around currentItem, shifted by scrollingOffset.
 */
package com.fenbetec.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.fenbetec.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It draws its adapter's items around the current one, which sits in the
 * highlighted middle row; a vertical drag or fling turns it item by item, and a tap on a row
 * turns that row to the middle. Each change of the current item is reported to the changing
 * listeners.
 */
public class WheelView extends View {

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    /**
     * Number of rows the height is sized for; itemHeight divides the content height by it.
     */
    private int visibleItems = 5;
    private int currentItem;
    /** Drag distance not yet turned into a change of item, in pixels. */
    private float scrollingOffset;
    /**
     * Scroller y already applied, so that computeScroll passes turnBy only the movement since the
     * previous frame.
     */
    private int lastFlingY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Paint centerPaint = new Paint();
    /**
     * One view per drawn slot from the previous draw, handed back to the adapter for reuse.
     */
    private View[] cachedViews = new View[0];

    private final DataSetObserver dataObserver = new WheelDataObserver(this);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        scroller = new Scroller(context);
        // A mostly transparent black band marks the middle row.
        centerPaint.setColor(0x22000000);
        setClickable(true);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter is unregistered first, so its later data changes no longer redraw this
        // wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A pending drag offset is dropped and the current item is pulled into the new item count;
        // with no adapter, or an empty one, it becomes 0.
        scrollingOffset = 0;
        clampCurrentItem();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Counts below 1 become 1, which keeps the division in itemHeight from dividing by zero.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Ignored while there is no adapter or the index is out of its range.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners are notified from a copy, so one can add a listener while being called
            // without a ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Only lowers the current item: 7 with 5 items becomes 4, and with no items it becomes 0.
     * Listeners hear about it only when the value actually moved.
     */
    void clampCurrentItem() {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (currentItem >= count) {
            int old = currentItem;
            currentItem = Math.max(0, count - 1);
            if (currentItem != old) {
                for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                    listener.onChanged(this, old, currentItem);
                }
            }
        }
    }

    /**
     * Before layout, when the height is 0, it falls back to 40dp scaled by density. After layout
     * it is the content height split into rows, e.g. 200px over 5 rows gives 40px, and never less
     * than 1.
     */
    int itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return Math.max(1, height / visibleItems);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Asks for visibleItems rows of 40dp plus padding, e.g. 5 rows at density 2 is 400px plus
        // padding; resolveSize lets the parent's spec cap or override this.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRect(getPaddingLeft(), center - itemHeight / 2f, getPaddingLeft() + width,
                center + itemHeight / 2f, centerPaint);
        if (viewAdapter == null || width <= 0) {
            return;
        }
        // One extra row on each side, so rows sliding in during a drag are already drawn. With 5
        // visible rows, half is 3 and 7 slots cover items currentItem-3 to currentItem+3.
        int half = visibleItems / 2 + 1;
        if (cachedViews.length != half * 2 + 1) {
            cachedViews = new View[half * 2 + 1];
        }
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int slot = 0; slot < cachedViews.length; slot++) {
            int index = currentItem - half + slot;
            // Slots before the first item or past the last get the empty item, so the ends of the
            // list show blank rows.
            View view = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, cachedViews[slot], null)
                    : viewAdapter.getEmptyItem(cachedViews[slot], null);
            cachedViews[slot] = view;
            if (view == null) {
                continue;
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            // Slot half sits exactly on the middle band, and every other slot is one row higher or
            // lower per step from it, all moved by the pending drag offset.
            float top = center - itemHeight / 2f + (slot - half) * itemHeight + scrollingOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release with no fling running resets the offset at once; while a fling runs,
        // computeScroll does this when it finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            turnBy(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                justify();
            }
            postInvalidateOnAnimation();
        }
    }

    /**
     * Moves the drawn items by delta pixels; each whole item passed changes the current item
     * (dragging down shows earlier items). At either end the wheel stops.
     */
    void turnBy(float delta) {
        scrollingOffset += delta;
        int itemHeight = itemHeight();
        // With 40px rows, an offset of 50px rounds to 1 step: the current item moves one earlier
        // and 10px remain. An offset of -70px rounds to -2: it moves two later and 10px remain.
        int steps = Math.round(scrollingOffset / itemHeight);
        if (steps != 0) {
            int count = viewAdapter.getItemsCount();
            int target = currentItem - steps;
            // At either end the target is clamped, the offset dropped and any fling stopped, so
            // the wheel cannot drift past the first or last item.
            if (target < 0 || target >= count) {
                target = Math.max(0, Math.min(count - 1, target));
                scrollingOffset = 0;
                scroller.forceFinished(true);
            } else {
                scrollingOffset -= steps * itemHeight;
            }
            setCurrentItem(target);
        }
        invalidate();
    }

    private void justify() {
        scrollingOffset = 0;
        invalidate();
    }

    void stopFling() {
        scroller.forceFinished(true);
    }

    void fling(float velocityY) {
        lastFlingY = 0;
        // The fling starts at 0 with bounds of half the int range, which leaves the scroller
        // practically unbounded; turnBy is what stops the wheel at the list's ends.
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    /**
     * Turns the row at y (in view pixels) to the middle.
     */
    void tapAt(float y) {
        if (viewAdapter == null) {
            return;
        }
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A tap one row below the centre rounds to +1 and selects the next item. The result is
        // clamped to the list, so a tap on a blank row past an end selects the end item.
        int steps = Math.round((y - center) / itemHeight());
        int count = viewAdapter.getItemsCount();
        setCurrentItem(Math.max(0, Math.min(count - 1, currentItem + steps)));
    }
}
