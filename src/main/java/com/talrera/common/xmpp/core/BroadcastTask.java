/*
 * Runnable that holds a context and an intent and broadcasts the intent when run, so it can be
 * posted to the handler of the thread that should send it.
 */
package com.talrera.common.xmpp.core;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a broadcast from the main thread.
 */
class BroadcastTask implements Runnable {

    private final Context context;
    private final Intent intent;

    BroadcastTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.sendBroadcast(intent);
    }
}
