package com.talrera.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/**
 * The start (README): boots the app from its launcher intent, under its Application, with the
 * server replacement running, and prints each screen that it reaches; then launches it again, as a
 * later launch with no login.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("== first launch");
        follow(launch());
        System.out.println("== later launch");
        follow(launch());
    }

    private void follow(Activity activity) throws Exception {
        while (activity != null) {
            System.out.println("screen: " + activity.getClass().getName() + " ("
                    + count(activity.getWindow().getDecorView()) + " views)");
            Intent intent = null;
            long end = System.currentTimeMillis() + 4000;
            while (intent == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                intent = shadowOf(app()).getNextStartedActivity();
                Thread.sleep(20);
            }
            activity = intent == null ? null : start(intent);
        }
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}
