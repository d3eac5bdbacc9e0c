package com.talrera.common.xmpp.utils;

public class StringUtils {

    /**
     * The node of a jid, the part before '@' ("1001@mk/app" gives "1001"); a jid without '@' comes
     * back whole.
     */
    public static String parseName(String jid) {
        if (jid == null) {
            return null;
        }
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }
}
