/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * obind.mk, jabber:iq:obind:bind (fields DES): with a phone and no code, sends an SMS verify code
 * for binding that phone; with a phone and its code, binds the phone to the user (replacing the
 * one bound before); with a sina_id, qq_id or weixin_id, binds that third-party account and
 * keeps its nick (the own vcard's bindinfo shows it).
 * Replies status "success". Errors: 801 wrong code, 804 phone or third-party account already
 * bound to another user, 400 nothing to bind.
 */
class ObindHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Accounts accounts = iq.server.accounts;
        String phone = iq.des("phone");
        if (phone != null) {
            Account owner = accounts.byPhone(phone);
            if (owner != null && owner != self) {
                throw new IqError(804, "phone-existed");
            }
            String code = iq.des("verifycode");
            if (code == null) {
                iq.server.verifyCodes.create(phone);
            } else if (iq.server.verifyCodes.check(phone, code)) {
                iq.server.verifyCodes.use(phone);
                self.phone = phone;
            } else {
                throw new IqError(801, "verifycode-wrong");
            }
            return Xml.el("status", "success");
        }
        String qqId = iq.des("qq_id");
        String sinaId = iq.des("sina_id");
        String weixinId = iq.des("weixin_id");
        if (qqId == null && sinaId == null && weixinId == null) {
            throw new IqError(400, "bad-request");
        }
        Account owner = accounts.byThirdparty(qqId, sinaId, weixinId);
        if (owner != null && owner != self) {
            throw new IqError(804, "account-existed");
        }
        self.qqId = qqId != null ? qqId : self.qqId;
        self.sinaId = sinaId != null ? sinaId : self.sinaId;
        self.weixinId = weixinId != null ? weixinId : self.weixinId;
        self.bindNicks.put(qqId != null ? "qq" : sinaId != null ? "weibo" : "weixin", iq.get("nick"));
        return Xml.el("status", "success");
    }
}
