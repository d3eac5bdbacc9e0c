package com.talrera.common.utils.activity;

import android.app.Activity;

/**
 * Counts down the wait before another verify code may be asked for: once a second it reports the
 * seconds left (59 down to 1) on the activity's main thread, then reports the finish.
 */
public class CountdownThread extends Thread {

    public static final int COUNTDOWN_SECONDS = 60;

    private Activity activity;
    private CountdownListener listener;

    public interface CountdownListener {
        void OnCountdown(int count);

        void OnCountdownFinish();
    }

    public <T extends Activity & CountdownListener> void setActivity(T activity) {
        this.activity = activity;
        this.listener = activity;
    }

    @Override
    public void run() {
        for (int left = COUNTDOWN_SECONDS - 1; left > 0; left--) {
            if (activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(new CountdownTick(listener, left));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
        activity.runOnUiThread(new CountdownTick(listener, 0));
    }
}
