package com.talrera.common.module.friends.adapter;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.friends.bean.RequnfollowParams;
import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.PacketIDFilter;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.ParamsIQ;

/**
 * Sends the unfollow request straight on the XMPP connection, pairing it with a response listener
 * for that reply.
 */
class FollowsDeleteListener implements View.OnClickListener {
    final FollowsAdapter adapter;
    private final String jid;
    private final friendItem item;

    FollowsDeleteListener(final FollowsAdapter adapter, final String jid, final friendItem item) {
        this.adapter = adapter;
        this.jid = jid;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        XMPPConnection connection = TalreraApplication.instances.getXMPPConnection();

        RequnfollowParams params = new RequnfollowParams();
        params.setXmlns("jabber:iq:favorites:follow:del");
        params.setJid(jid);

        ParamsIQ packet = new ParamsIQ(params);
        packet.setTo("favorites.mk");
        packet.setType(IQ.Type.SET);
        // The listener is registered before the packet is sent, so a fast reply cannot arrive
        // unheard. It matches on the packet id, so each tap handles its own reply.
        connection.addPacketListener(new FollowsDeleteResponseListener(this, item, connection), new PacketIDFilter(
                packet.getPacketID()));
        connection.sendPacket(packet);
    }
}
