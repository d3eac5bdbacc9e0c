package com.talrera.common.utils.log;

import android.content.Context;
import android.util.Log;

/**
 * Catches uncaught exceptions: logs them, shows the crash toast, then hands the exception on to
 * the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        new CrashToastThread(this).start();
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
