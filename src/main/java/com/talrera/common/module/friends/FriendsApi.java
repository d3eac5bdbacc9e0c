/*
 * Sends the friend-related requests as XMPP IQs to the favorites.mk service. Each method fills a
 * parameter bean with its own xmlns namespace and a target jid or a paging Index. It then calls
 * XMPPUtils.sendIQ with a new listener of the matching type, and that listener later passes the
 * reply or error to the caller's callback. The add, unfollow and like requests are sent as IQ SET.
 * The three list fetches use the sendIQ overload that takes no type.
 */
package com.talrera.common.module.friends;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.module.friends.bean.AddUserResults;
import com.talrera.common.module.friends.bean.Friend;
import com.talrera.common.module.friends.bean.LikeResults;
import com.talrera.common.module.friends.bean.ReqAddUserParams;
import com.talrera.common.module.friends.bean.ReqLikeParams;
import com.talrera.common.module.friends.bean.ReqParams;
import com.talrera.common.module.friends.bean.RequnfollowParams;
import com.talrera.common.module.friends.bean.UnfollowResults;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class FriendsApi {

    /**
     * Follows the user with the given id. The callback must be non-null, because the no-network
     * path below calls it directly with no null check.
     */
    public void addUser(String userid, ResultCallback<AddUserResults> callback) {
        ReqAddUserParams params = new ReqAddUserParams();
        // The namespace selects the server operation. The other methods differ mainly in this
        // string and in the listener they create.
        params.setXmlns("jabber:iq:favorites:follow:add");
        params.setJid(userid);
        // With no network the callback gets a 503 error, as in each request here.
        try {
            XMPPUtils.sendIQ(params, new AddUserRespondListener(this, callback), "favorites.mk",
                    IQ.Type.SET);
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * Removes the given user from the follows list through the follow:del namespace. It fails the
     * same way as addUser when there is no network.
     */
    public void unfollow(String userid, ResultCallback<UnfollowResults> callback) {
        RequnfollowParams params = new RequnfollowParams();
        params.setXmlns("jabber:iq:favorites:follow:del");
        params.setJid(userid);
        try {
            XMPPUtils.sendIQ(params, new UnfollowRespondListener(this, callback), "favorites.mk",
                    IQ.Type.SET);
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * Adds a like for the given user with the like:add namespace, and the reply arrives through
     * LikeRespondListener as LikeResults.
     */
    public void like(String userid, ResultCallback<LikeResults> callback) {
        ReqLikeParams params = new ReqLikeParams();
        params.setXmlns("jabber:iq:favorites:like:add");
        params.setJid(userid);
        try {
            XMPPUtils.sendIQ(params, new LikeRespondListener(this, callback), "favorites.mk",
                    IQ.Type.SET);
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * Requests one page of fans, sending offset and count inside an Index on the request.
     */
    public void fetchFans(int offset, int count, ResultCallback<Friend> callback) {
        Index index = new Index(offset, count);
        ReqParams params = new ReqParams();
        params.setXmlns("jabber:iq:favorites:fans");
        params.setIndex(index);
        try {
            // No IQ type is passed here, unlike the SET requests above, so this overload decides
            // the type.
            XMPPUtils.sendIQ(params, new FansRespondListener(this, callback), "favorites.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * Requests one page of follows, sending offset and count inside an Index. A reply arrives as a
     * Friend through FollowsRespondListener.
     */
    public void fetchFollows(int offset, int count, ResultCallback<Friend> callback) {
        Index index = new Index(offset, count);
        ReqParams params = new ReqParams();
        params.setXmlns("jabber:iq:favorites:follows");
        params.setIndex(index);
        try {
            XMPPUtils.sendIQ(params, new FollowsRespondListener(this, callback), "favorites.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }

    /**
     * Requests one page of friends the same way, and the reply comes back as a Friend through
     * FriendsRespondListener.
     */
    public void fetchFriends(int offset, int count, ResultCallback<Friend> callback) {
        Index index = new Index(offset, count);
        ReqParams params = new ReqParams();
        params.setXmlns("jabber:iq:favorites:friends");
        params.setIndex(index);
        params.setIndex(index);
        try {
            XMPPUtils.sendIQ(params, new FriendsRespondListener(this, callback), "favorites.mk");
        } catch (NoNetworkException e) {
            e.printStackTrace();
            callback.onError(XMPPError.noNetwork());
        }
    }
}
