/*
 * Handles the reply to one unfollow packet, matched by packet id when FollowsDeleteListener
 * registers it. The reply's data is read as UnfollowResults. A non-empty jid removes the item from
 * the adapter, which is reached through the delete listener.
 */
package com.talrera.common.module.friends.adapter;

import android.text.TextUtils;

import com.talrera.common.module.friends.bean.UnfollowResults;
import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.xmpp.core.PacketListener;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.packet.DefaultIQ;
import com.talrera.common.xmpp.packet.Packet;

class FollowsDeleteResponseListener implements PacketListener {
    final FollowsDeleteListener deleteListener;
    private final XMPPConnection connection;
    private final friendItem item;

    FollowsDeleteResponseListener(FollowsDeleteListener deleteListener, friendItem item, XMPPConnection connection) {
        this.deleteListener = deleteListener;
        this.item = item;
        this.connection = connection;
    }

    @Override
    public void processPacket(Packet packet) {
        final DefaultIQ iq = (DefaultIQ) packet;
        UnfollowResults results = (UnfollowResults) iq.getData();
        if (!TextUtils.isEmpty(results.getJid())) {
            deleteListener.adapter.remove(item);
        }
        // Unregistering after every handled reply, success or not, stops the listener from staying
        // on the connection once its single reply is in.
        connection.removePacketListener(this);

    }
}
