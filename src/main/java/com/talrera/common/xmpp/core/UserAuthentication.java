package com.talrera.common.xmpp.core;

/**
 * How the login account is given: a phone number (with its country code) or a user id.
 */
public class UserAuthentication {

    public enum LoginType {
        tel, uid
    }
}
