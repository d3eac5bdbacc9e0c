/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.UUID;

/**
 * register.mk, jabber:iq:register: makes an account, by phone (with its SMS code and a password)
 * or by a QQ, Weibo or WeChat id (the server picks the password). The fields the app encrypts
 * come DES. Errors: 500 nick taken, 501 email taken, 502 password under 6 characters, 503 phone
 * taken, 504 three accounts already made on this device, 406 wrong verify code.
 * Replies the new uid and password, DES.
 */
class RegisterHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Accounts accounts = iq.server.accounts;
        String phone = iq.des("phone");
        String password = iq.des("password");
        String email = iq.des("email");
        String device = iq.des("uniqueid");
        String nick = iq.get("nick") != null ? iq.get("nick") : iq.get("third_nick");
        if (nick != null && accounts.byNick(nick) != null) {
            throw new IqError(500, "nick-existed");
        }
        if (email != null && accounts.byEmail(email) != null) {
            throw new IqError(501, "email-existed");
        }
        if (password != null && password.length() < 6) {
            throw new IqError(502, "password-too-short");
        }
        if (phone != null && accounts.byPhone(phone) != null) {
            throw new IqError(503, "phone-existed");
        }
        if (device != null && accounts.countByDevice(device) >= 3) {
            throw new IqError(504, "device-registered");
        }
        if (phone != null && !iq.server.verifyCodes.check(phone, iq.des("verifycode"))) {
            throw new IqError(406, "verifycode-wrong");
        }
        if (password == null) {
            password = UUID.randomUUID().toString().substring(0, 8);
        }
        Account account = accounts.create(phone, password);
        account.nick = nick;
        account.ownPassword = iq.des("password") != null;
        account.email = email;
        account.device = device;
        account.qqId = iq.des("qq_id");
        account.sinaId = iq.des("sina_id");
        account.weixinId = iq.des("weixin_id");
        if (phone == null) {
            account.bindNicks.put(account.qqId != null ? "qq" : account.sinaId != null ? "weibo" : "weixin", nick);
        }
        if (phone != null) {
            iq.server.verifyCodes.use(phone);
        }
        return Xml.el("uid", Des.encrypt(account.uid)) + Xml.el("password", Des.encrypt(password));
    }
}
