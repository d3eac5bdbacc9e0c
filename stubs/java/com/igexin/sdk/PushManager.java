// Stand-in for the Getui push SDK (com.igexin.sdk) PushManager: a feedback receipt for a pushed
// message is accepted when it names its task and message.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return context != null && taskId != null && messageId != null;
    }
}
