/*
 * Keeps a single XMPPConnection per process, created on first request, and hands bound clients
 * that same connection through an XMPPBinder, so bound and unbound callers share one session.
 */
package com.talrera.common.xmpp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.talrera.common.xmpp.core.XMPPConnection;

/**
 * Holds the app's one XMPPConnection; binding hands it out through an XMPPBinder.
 */
public class XMPPService extends Service {

    private static XMPPConnection connection;

    /**
     * Synchronized so that two threads asking first still create only one connection; the context
     * is used only on that first call.
     */
    public static synchronized XMPPConnection getConnection(Context context) {
        if (connection == null) {
            connection = new XMPPConnection(context);
        }
        return connection;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new XMPPBinder();
    }

    public class XMPPBinder extends Binder {

        public XMPPConnection getXMPPConnection() {
            return getConnection(XMPPService.this);
        }
    }
}
