package com.talrera.common.module.friends.adapter;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.friends.bean.RequnfollowParams;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.IQQueryXmlnsFilter;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.ParamsIQ;

/**
 * Sends the unfollow request straight on the XMPP connection, pairing it with a response listener
 * for that reply.
 */
class FollowsDeleteListener implements View.OnClickListener {
    final FollowsAdapter adapter;
    private final String jid;
    private final int position;

    FollowsDeleteListener(final FollowsAdapter adapter, final String jid, final int position) {
        this.adapter = adapter;
        this.jid = jid;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        XMPPConnection connection = TalreraApplication.instances.getXMPPConnection();

        RequnfollowParams params = new RequnfollowParams();
        params.setXmlns("jabber:iq:favorites:follow:del");
        params.setJid(jid);

        ParamsIQ packet = new ParamsIQ(params);
        packet.setTo("follow.mk");
        packet.setType(IQ.Type.SET);
        // The listener is registered before the packet is sent, so a fast reply cannot arrive
        // unheard. It matches on the follow:del query namespace, not on the packet id.
        connection.addPacketListener(new FollowsDeleteResponseListener(this, position, connection), new IQQueryXmlnsFilter(
                "jabber:iq:favorites:follow:del"));
        connection.sendPacket(packet);
    }
}
