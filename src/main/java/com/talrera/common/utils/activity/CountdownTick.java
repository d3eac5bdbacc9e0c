package com.talrera.common.utils.activity;

/**
 * One step of the countdown on the main thread; 0 means finished.
 */
class CountdownTick implements Runnable {
    private final CountdownThread.CountdownListener listener;
    private final int left;

    CountdownTick(CountdownThread.CountdownListener listener, int left) {
        this.listener = listener;
        this.left = left;
    }

    @Override
    public void run() {
        if (left > 0) {
            listener.OnCountdown(left);
        } else {
            listener.OnCountdownFinish();
        }
    }
}
