/*
 * Singleton whose entry points all end in showToast(String), which posts a ToastTask to a
 * main-looper handler. Resource ids are turned into text on the calling thread before the post.
 */
package com.talrera.common.utils.android;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talrera.common.application.TalreraApplication;

/**
 * Shows short toasts with the application context. Callable from any thread: the toast is posted
 * to the main thread.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        showToast(text);
    }

    public void showToast(final String text) {
        mainHandler.post(new ToastTask(text));
    }

    public void showToast(int resId) {
        showToastRes(resId);
    }

    public void showToastRes(int resId) {
        showToast(TalreraApplication.getLocalTalrera().getString(resId));
    }

    /**
     * Static, so a queued task holds only its text, not the helper.
     */
    private static class ToastTask implements Runnable {
        private final String text;

        ToastTask(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            // The application context is fetched when the task runs, not when it was posted.
            Toast.makeText(TalreraApplication.getLocalTalrera(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
