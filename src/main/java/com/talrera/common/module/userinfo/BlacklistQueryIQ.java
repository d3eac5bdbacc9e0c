/*
 * Builds a privacy-namespace IQ payload whose list element is named blacklist and holds the given
 * list name as its text.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.xmpp.packet.IQ;

class BlacklistQueryIQ extends IQ {
	final PrivacyBlacklistRunnable parent;
	BlacklistQueryIQ(PrivacyBlacklistRunnable parent, String listName) {
		this.parent = parent;
		this.listName = listName;
	}
	
	private final String listName;

	@Override
	public String getChildElementXML() {
		return "<query xmlns='jabber:iq:privacy'><list name='blacklist'>" + listName + "</list></query>";
	}
}
