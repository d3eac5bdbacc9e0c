/*
 * Runs on the given looper and, on any message, clears MainActivity's exitPrompted flag, so the
 * next back press prompts again.
 */
package com.talrera.common.module.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ExitHandler extends Handler {

    final MainActivity activity;

    ExitHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.exitPrompted = false;
    }
}
