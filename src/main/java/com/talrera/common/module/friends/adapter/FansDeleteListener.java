/*
 * Handles a tap on a fan row's delete button by building a request with namespace
 * "jabber:iq:favorites:fans:del" for the jid captured at bind time. It sends the request through
 * XMPPUtils.sendIQ. The reply goes to a FansDeleteResponseListener holding the same item, so the
 * adapter removes that object wherever it now sits.
 */
package com.talrera.common.module.friends.adapter;

import android.view.View;

import com.talrera.common.module.friends.bean.RequnfollowParams;
import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.utils.XMPPUtils;

class FansDeleteListener implements View.OnClickListener {
    private final String jid;
    private final friendItem item;
    /**
     * Package-visible so the response listener can reach the adapter through this listener.
     */
    final FansAdapter adapter;

    FansDeleteListener(FansAdapter adapter, String jid, friendItem item) {
        this.adapter = adapter;
        this.jid = jid;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        RequnfollowParams params = new RequnfollowParams();
        params.setXmlns("jabber:iq:favorites:fans:del");
        params.setJid(jid);
        try {
            // Sent as a SET to "favorites.mk". With no network the exception is only printed and
            // the row stays in the list.
            XMPPUtils.sendIQ(params, new FansDeleteResponseListener(this, item), "favorites.mk", IQ.Type.SET);

        } catch (NoNetworkException e) {
            e.printStackTrace();
        }

    }
}
