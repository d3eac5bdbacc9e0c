/*
 * Turns the XMPP reply to an add-user request into ResultCallback calls. A reply is cast to
 * AddUserResults without a check and passed to onSuccess, and an error reply goes to onError. If
 * the callback is null, both paths do nothing. FriendsApi.addUser creates one listener for each
 * request it sends.
 */
package com.talrera.common.module.friends;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.AddUserResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class AddUserRespondListener implements XMPPUtils.OnIQRespondListener {

    final FriendsApi api;

    private final ResultCallback callback;

    AddUserRespondListener(FriendsApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults data) {
        handleAddUserResults(from, (AddUserResults)data);
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }

    }

    public void handleAddUserResults(String from, AddUserResults data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

}
