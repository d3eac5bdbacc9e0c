/*
 * Uploads the user's black list as an XMPP privacy list on whatever thread runs this task. run()
 * wraps the caller's item markup in a PrivacyListIQ, registers a PrivacyPacketListener for replies
 * in the privacy namespace, and then sends the IQ. That listener reports to the callback and
 * unregisters itself.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.IQQueryXmlnsFilter;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 上传黑名单的线程
 */
class BlackListUploadTask implements Runnable {

    private final StringBuffer buffer;
    private final ResultCallback callback;
    final SettingLogic logic;

    BlackListUploadTask(SettingLogic logic, StringBuffer buffer, ResultCallback callback) {
        this.logic = logic;
        this.buffer = buffer;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            XMPPConnection connection = XMPPUtils.getXMPPConnection();
            IQ iq = new PrivacyListIQ(this, buffer);
            iq.setType(IQ.Type.SET);
            iq.setQueryXmlns("jabber:iq:privacy");
            iq.setTo("privacy.mk");
            PacketListener packetListener = new PrivacyPacketListener(this, callback, connection);
            // The listener is added before sendPacket so that a fast reply still finds a listener.
            // Any exception, including one from getting the connection, is only printed, and the
            // callback is then never called.
            connection.addPacketListener(packetListener, new IQQueryXmlnsFilter("jabber:iq:privacy"));
            connection.sendPacket(iq);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
