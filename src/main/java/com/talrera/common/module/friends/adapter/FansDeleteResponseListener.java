package com.talrera.common.module.friends.adapter;

import android.text.TextUtils;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.friends.bean.DelFansResults;
import com.talrera.common.module.friends.bean.friendItem;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Handles the server's reply to a fan delete request.
 */
class FansDeleteResponseListener implements XMPPUtils.OnIQRespondListener {
    final FansDeleteListener deleteListener;
    private final friendItem item;

    FansDeleteResponseListener(FansDeleteListener deleteListener, friendItem item) {
        this.deleteListener = deleteListener;
        this.item = item;
    }

    @Override
    public void onRespond(String arg0, BaseIQResults data) {
        // The reply data is expected to be DelFansResults; any other type throws here.
        this.handleDelResult(arg0, (DelFansResults) data);

    }

    @Override
    public void OnError(String id, XMPPError error) {

    }

    public void handleDelResult(String accountid, final DelFansResults pkt) {

        // A non-empty jid in the reply marks success, and only then is the fan's row removed,
        // wherever it now stands. OnError is empty, so a failed delete leaves the list unchanged.
        if (!TextUtils.isEmpty(pkt.getJid())) {
            deleteListener.adapter.remove(item);
        }

    }
}
