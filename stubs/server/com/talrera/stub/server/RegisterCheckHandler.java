/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * registercheck.mk: whether a phone is taken, the SMS verify codes for registering and for a
 * forgotten password, the password reset, and the third-party (QQ, Weibo, WeChat) account check.
 * Phone and code come plain here, except in the third-party check (DES).
 */
class RegisterCheckHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Server server = iq.server;
        String phone = iq.get("phone");
        switch (iq.xmlns) {
            case "jabber:iq:register:phone:check":
                return Xml.el("registered", server.accounts.byPhone(required(phone)) != null);
            case "jabber:iq:register:create:verifycode": {
                boolean free = server.accounts.byPhone(required(phone)) == null;
                if (free) {
                    server.verifyCodes.create(phone);
                }
                return Xml.el("created", free);
            }
            case "jabber:iq:register:verifycode:check":
                return Xml.el("registered", server.verifyCodes.check(required(phone), iq.get("verifycode")));
            case "jabber:iq:register:find:verifycode": {
                boolean known = server.accounts.byPhone(required(phone)) != null;
                if (known) {
                    server.verifyCodes.create(phone);
                }
                return Xml.el("created", known);
            }
            case "jabber:iq:phone:retrievepassword": {
                Account account = server.accounts.byPhone(required(phone));
                String password = iq.des("password");
                boolean ok = account != null && password != null && password.length() >= 6
                        && server.verifyCodes.check(phone, iq.get("verifycode"));
                if (ok) {
                    account.password = password;
                    server.verifyCodes.use(phone);
                }
                return Xml.el("status", ok);
            }
            default: {
                Account account = server.accounts.byThirdparty(iq.des("qq_id"), iq.des("sina_id"), iq.des("weixin_id"));
                String plainPhone = iq.des("phone");
                if (account == null && plainPhone != null) {
                    account = server.accounts.byPhone(plainPhone);
                }
                if (account == null) {
                    return "";
                }
                return Xml.el("uid", Des.encrypt(account.uid)) + Xml.el("password", Des.encrypt(account.password));
            }
        }
    }

    private static String required(String phone) throws IqError {
        if (phone == null) {
            throw new IqError(400, "phone-required");
        }
        return phone;
    }
}
