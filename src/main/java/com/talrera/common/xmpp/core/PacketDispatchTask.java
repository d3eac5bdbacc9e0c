package com.talrera.common.xmpp.core;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.packet.DefaultIQ;
import com.talrera.common.xmpp.packet.Packet;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.util.Map;

/**
 * Runs on the main thread: gives an IQ reply to the listener of its request, then gives the
 * packet to every packet listener whose filter accepts it (a listener may remove itself).
 */
class PacketDispatchTask implements Runnable {

    final XMPPConnection connection;
    private final Packet packet;

    PacketDispatchTask(XMPPConnection connection, Packet packet) {
        this.connection = connection;
        this.packet = packet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (packet instanceof DefaultIQ) {
            DefaultIQ iq = (DefaultIQ) packet;
            XMPPUtils.OnIQRespondListener<BaseIQResults> listener =
                    (XMPPUtils.OnIQRespondListener<BaseIQResults>) connection.iqListeners.remove(iq.getPacketID());
            if (listener != null) {
                if (iq.getError() != null) {
                    listener.OnError(iq.getFrom(), iq.getError());
                } else {
                    Object data = iq.getData();
                    listener.onRespond(iq.getFrom(), data instanceof BaseIQResults ? (BaseIQResults) data : new BaseIQResults());
                }
            }
        }
        for (Map.Entry<PacketListener, PacketFilter> entry : connection.packetListeners.entrySet()) {
            if (entry.getValue() == null || entry.getValue().accept(packet)) {
                entry.getKey().processPacket(packet);
            }
        }
    }
}
