/*
 * Holds an account, password and login type, and writes them to SharedPreferences with the
 * password DES-encrypted under Constant.getEncryptKey(). It also reads them back, decrypting the
 * password. save and load share the keys "account", "password" and "type", so a change to one must
 * be matched in the other.
 */
package com.talrera.common.xmpp.core;

import android.content.SharedPreferences;

import com.talrera.common.constant.Constant;
import com.talrera.common.xmpp.security.DES;

/**
 * The last successful login, kept (password DES-encrypted) to log in again on the next launch.
 */
class LoginInfo {

    final String account;
    final String password;
    final UserAuthentication.LoginType type;

    LoginInfo(String account, String password, UserAuthentication.LoginType type) {
        this.account = account;
        this.password = password;
        this.type = type;
    }

    /**
     * XMPPConnection.login also uses this for the password in the auth stanza, so the stored form
     * and the sent form come from the same call.
     */
    static String encrypt(String text) {
        return DES.encryptDES(text, Constant.getEncryptKey());
    }

    void save(SharedPreferences prefs) {
        prefs.edit().putString("account", account).putString("password", encrypt(password))
                .putString("type", type.name()).commit();
    }

    /**
     * Returns null unless both account and password are stored, and a missing type falls back to
     * "uid". The password is null when DES.decryptDES can't decode the stored text.
     */
    static LoginInfo load(SharedPreferences prefs) {
        String account = prefs.getString("account", null);
        String password = prefs.getString("password", null);
        if (account == null || password == null) {
            return null;
        }
        return new LoginInfo(account, DES.decryptDES(password, Constant.getEncryptKey()),
                UserAuthentication.LoginType.valueOf(prefs.getString("type", "uid")));
    }
}
