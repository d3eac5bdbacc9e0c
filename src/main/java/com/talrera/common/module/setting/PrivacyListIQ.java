/*
 * IQ whose child element is a privacy query holding one list named blacklist. The buffer's current
 * contents are inserted unescaped as the list items each time the XML is built, so they must
 * already be valid item markup.
 */
package com.talrera.common.module.setting;

import com.talrera.common.xmpp.packet.IQ;

class PrivacyListIQ extends IQ {

    private final StringBuffer buffer;
    final BlackListUploadTask owner;

    PrivacyListIQ(BlackListUploadTask owner, StringBuffer buffer) {
        this.owner = owner;
        this.buffer = buffer;
    }

    @Override
    public String getChildElementXML() {
        return "<query xmlns='jabber:iq:privacy'>" + "<list name='blacklist'>" + buffer.toString() + "</list>"
                + "</query>";
    }

}
