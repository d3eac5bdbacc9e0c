package com.talrera.common.xmpp.core;

/**
 * A failed connect or login. For a refused login the message is the server's failure condition,
 * such as "not-authorized" or "not-passwordfailed".
 */
public class XMPPException extends Exception {

    public XMPPException(String condition) {
        super(condition);
    }
}
