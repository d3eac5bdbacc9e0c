/*
 * Calls showContent, stores the application's XMPP connection in the activity's field, then calls
 * hideContent; BaseXMPPActivity runs it on a new thread.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.application.TalreraApplication;

class XmppConnectTask implements Runnable {

    final BaseXMPPActivity activity;

    XmppConnectTask(BaseXMPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showContent();
        activity.xmppConnection = TalreraApplication.instances.getXMPPConnection();
        activity.hideContent();
    }
}
