/*
 * Runnable that, inside the application's monitor, takes the XMPP connection from a bound
 * XMPPService binder, stores it on the application, unbinds, then wakes every thread waiting on
 * the application.
 */
package com.talrera.common.application;

import android.os.IBinder;

import com.talrera.common.xmpp.service.XMPPService;

/*
 * XMPP 绑定线程
 */
class XmppBindTask implements Runnable {
    final TalreraApplication application;
    private final IBinder binder;

    XmppBindTask(TalreraApplication application, IBinder binder) {
        this.application = application;
        this.binder = binder;
    }

    @Override
    public void run() {
        try {
            // Assignment and notifyAll share one lock, so a waiter that wakes sees the connection
            // already set.
            synchronized (application) {
                application.xmppConnection = ((XMPPService.XMPPBinder) binder)
                        .getXMPPConnection();
                // The application itself is passed as the ServiceConnection being released.
                application.unbindService(application);
                application.notifyAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
