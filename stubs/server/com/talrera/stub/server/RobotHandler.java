/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * hotchatrobotmgr.mk, jabber:iq:robotmgr:getrobot: the app asks for a robot chat partner a while
 * after register and login (RobotService). Each request is recorded on the account; the first
 * one gives the user a partner of the other sex (the longest-standing such account) if there is
 * one. Replies the partner's jid, or nothing.
 */
class RobotHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        self.robotRequests.add(System.currentTimeMillis());
        synchronized (self) {
            if (self.robot == null && self.sex != null) {
                Account partner = null;
                for (Account a : iq.server.accounts.all()) {
                    if (a != self && a.sex != null && !a.sex.equals(self.sex)
                            && (partner == null || Integer.parseInt(a.uid) < Integer.parseInt(partner.uid))) {
                        partner = a;
                    }
                }
                self.robot = partner == null ? null : partner.uid;
            }
        }
        return self.robot == null ? "" : Xml.el("jid", self.robot + "@" + Server.DOMAIN);
    }
}
