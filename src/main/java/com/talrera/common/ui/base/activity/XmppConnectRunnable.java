/*
 * Fetches the XMPP connection through XMPPUtils, discarding the result, then calls hideContent on
 * the activity held by its ReconnectListener.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.xmpp.utils.XMPPUtils;

class XmppConnectRunnable implements Runnable {

    final ReconnectListener listener;

    XmppConnectRunnable(ReconnectListener listener) {
        this.listener = listener;
    }

    public void run() {
        XMPPUtils.getXMPPConnection();
        listener.activity.hideContent();
    }
}
