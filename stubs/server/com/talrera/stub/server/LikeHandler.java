/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.Calendar;

/**
 * favorites.mk, jabber:iq:favorites:like:add: one likes the user jid (404 none, 400 oneself, 802 if
 * one has blacklisted that user); kept in that user's Account.likedBy with the time, once a day,
 * and told to that user as a favoritelike message from favoritesLike001.
 */
class LikeHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Account other = iq.server.accounts.get(iq.get("jid"));
        if (other == null) {
            throw new IqError(404, "user-not-found");
        }
        if (other == self) {
            throw new IqError(400, "self-like");
        }
        if (self.blacklist.containsKey(other.uid)) {
            throw new IqError(802, "in-blacklist");
        }
        synchronized (other.likedBy) {
            if (!likedToday(self, other)) {
                other.likedBy.remove(self.uid);
                other.likedBy.put(self.uid, System.currentTimeMillis());
                iq.server.notice(other, "favoritesLike001", self.nick, "favoritelike", "favoritelike", self.nick + " 喜欢了你");
            }
        }
        return Xml.el("jid", other.jid());
    }

    /** Whether the liker liked that user since midnight. */
    static boolean likedToday(Account liker, Account liked) {
        Long time;
        synchronized (liked.likedBy) {
            time = liked.likedBy.get(liker.uid);
        }
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return time != null && time >= midnight.getTimeInMillis();
    }
}
