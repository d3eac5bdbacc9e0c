/*
 * Forwards a share result broadcast under ShareManager's respond action to one listener.
 * ShareManager makes one of these receivers for each registered listener and registers it on the
 * application context.
 */
package com.talrera.common.share.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes a broadcast share result (extra "respond") on to one listener.
 */
class ShareRespondReceiver extends BroadcastReceiver {
    private final ShareListener listener;

    ShareRespondReceiver(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ShareRespond respond = (ShareRespond) intent.getSerializableExtra("respond");
        // A broadcast without the "respond" extra reaches no listener.
        if (respond != null) {
            listener.onShareResult(respond);
        }
    }
}
