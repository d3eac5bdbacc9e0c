/*
 * Waits for one privacy-namespace packet after a black list upload and reports it to the callback
 * as an Integer: 0 when the packet is null, 1 otherwise. The packet's type is not inspected, so an
 * error reply also reports 1. Either way the listener then removes itself from the connection, so
 * only the first matching packet is handled.
 */
package com.talrera.common.module.setting;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.Packet;

/**
 * 监听黑名单上传的返回结果
 */
class PrivacyPacketListener implements PacketListener {

    private final XMPPConnection connection;
    private final ResultCallback callback;
    final BlackListUploadTask owner;

    PrivacyPacketListener(BlackListUploadTask owner, ResultCallback callback, XMPPConnection connection) {
        this.owner = owner;
        this.callback = callback;
        this.connection = connection;
    }

    @Override
    public void processPacket(Packet packet) {
        if (null == packet) {
            if (callback != null) {
                callback.onSuccess(0);
            }
        } else {
            if (callback != null) {
                callback.onSuccess(1);
            }
        }
        connection.removePacketListener(this);
    }

}
