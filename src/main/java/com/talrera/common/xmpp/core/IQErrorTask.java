package com.talrera.common.xmpp.core;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Tells an IQ's listener, on the main thread, that its request got no reply.
 */
class IQErrorTask implements Runnable {

    private final XMPPUtils.OnIQRespondListener<? extends BaseIQResults> listener;
    private final XMPPError error;

    IQErrorTask(XMPPUtils.OnIQRespondListener<? extends BaseIQResults> listener, XMPPError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.OnError(null, error);
    }
}
