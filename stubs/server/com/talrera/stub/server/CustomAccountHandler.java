/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * customaccount.mk, the logged-in user's password:
 * jabber:iq:custom:changepassword (oripassword, password; DES) changes it, 402 if the old one is
 * wrong, 502 if the new one is under 6 characters; jabber:iq:custom:othersetpassword (token,
 * password; DES) sets one for an account made through QQ, Weibo or WeChat, replying code 400 when
 * set and 401 when the token is wrong or the password under 6 characters;
 * jabber:iq:phone:changepassword:createverify (phone) sends an SMS code if the phone is the user's
 * (created true/false); jabber:iq:phone:changepassword (phone, verifycode, password DES) resets
 * the password with that code (status success/fail).
 */
class CustomAccountHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        String password = iq.des("password");
        boolean valid = password != null && password.length() >= 6;
        switch (iq.xmlns) {
            case "jabber:iq:custom:changepassword":
                if (!self.password.equals(iq.des("oripassword"))) {
                    throw new IqError(402, "password-wrong");
                }
                if (!valid) {
                    throw new IqError(502, "password-too-short");
                }
                self.password = password;
                return "";
            case "jabber:iq:custom:othersetpassword":
                if (!valid || !self.token.equals(iq.des("token"))) {
                    return Xml.el("code", 401);
                }
                self.password = password;
                self.ownPassword = true;
                return Xml.el("code", 400);
            case "jabber:iq:phone:changepassword:createverify": {
                boolean own = iq.get("phone") != null && iq.get("phone").equals(self.phone);
                if (own) {
                    iq.server.verifyCodes.create(self.phone);
                }
                return Xml.el("created", own);
            }
            default: {
                String phone = iq.get("phone");
                boolean ok = valid && phone != null && phone.equals(self.phone)
                        && iq.server.verifyCodes.check(phone, iq.get("verifycode"));
                if (ok) {
                    iq.server.verifyCodes.use(phone);
                    self.password = password;
                }
                return Xml.el("status", ok ? "success" : "fail");
            }
        }
    }
}
