package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

/**
 * Writes the activity's currentMessage, set by GiftClickListener, to the database and then updates
 * the conversation from the same message; currentMessage must be set by then.
 */
class SaveGiftMessageRunnable implements Runnable {
    final ChatMainActivity activity;

    SaveGiftMessageRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TalreraApplication.getLocalTalrera().getDatabaseUtil().saveMessage(activity.currentMessage);
        TalreraApplication.getLocalTalrera().getDatabaseUtil().updateConversation(activity.currentMessage);
    }
}
