/*
 * Maps the reply to an unfollow request onto ResultCallback calls. A reply is cast to
 * UnfollowResults and handed to onSuccess, and an XMPP error is handed to onError. A null callback
 * makes both paths do nothing. FriendsApi.unfollow builds one listener for each request.
 */
package com.talrera.common.module.friends;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.friends.bean.UnfollowResults;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

class UnfollowRespondListener implements XMPPUtils.OnIQRespondListener {

    final FriendsApi api;

    private final ResultCallback callback;

    UnfollowRespondListener(FriendsApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onRespond(String from, BaseIQResults data) {
        // The reply must be an UnfollowResults, because it is cast here without a check.
        handleUnfollowResults(from, (UnfollowResults)data);
    }

    @Override
    public void OnError(String from, XMPPError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    public void handleUnfollowResults(String from, UnfollowResults data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

}
