/*
 * Disconnects the given XMPPConnection when run, so that XMPPUtils.logout can close the connection
 * on a new thread.
 */
package com.talrera.common.xmpp.utils;

import com.talrera.common.xmpp.core.XMPPConnection;

class LogoutTask implements Runnable {

    private final XMPPConnection connection;

    LogoutTask(XMPPConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.disconnect();
    }
}
