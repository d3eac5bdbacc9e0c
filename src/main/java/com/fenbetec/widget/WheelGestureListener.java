/*
 * Forwards gesture callbacks to the wheel: a press stops any running fling, a scroll turns it, a
 * fling starts the scroller and a single tap picks the tapped row. Each callback returns true so
 * the detector treats the gesture as handled.
 */
package com.fenbetec.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns drags, flings and taps on the wheel into wheel movement.
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        wheel.stopFling();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the previous position minus the new one, so it is negated; a downward drag
        // gives a positive delta, which turns the wheel to earlier items.
        wheel.turnBy(-distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.fling(velocityY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        wheel.tapAt(e.getY());
        return true;
    }
}
