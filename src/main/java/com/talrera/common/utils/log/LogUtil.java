package com.talrera.common.utils.log;

import android.util.Log;

/**
 * One-line debug log under a fixed tag.
 */
public class LogUtil {

    private static final String TAG = "Talrera";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
