/*
 * Runnable that stores whatever message sits in the activity's lastPicMessage at the moment it
 * runs, via saveMessageToDb.
 */
package com.talrera.common.module.chat;

class ResendPendingTask implements Runnable {
    final ChatMainActivity activity;

    ResendPendingTask(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveMessageToDb(activity.lastPicMessage);
    }
}
