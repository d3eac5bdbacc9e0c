/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * accusation.mk, jabber:iq:accusation:charge: one user reports another (jid) with a reason (the
 * report type) and content; both are required (400), one cannot report oneself (400). The report is
 * kept on the reported account.
 */
class AccusationHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Account target = iq.server.accounts.get(String.valueOf(iq.get("jid")));
        if (target == null) {
            throw new IqError(404, "user-not-found");
        }
        String reason = iq.get("reason");
        String content = iq.get("content");
        if (target == self || reason == null || content == null) {
            throw new IqError(400, "bad-request");
        }
        target.reports.add(new String[] {self.uid, reason, content});
        return Xml.el("jid", target.jid());
    }
}
