/*
 * Sends a SET privacy IQ carrying the list name to privacy.mk, after registering an
 * AddBlacklistListener filtered on the privacy namespace.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.filter.IQQueryXmlnsFilter;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PrivacyBlacklistRunnable implements Runnable {
	final VcardActivity activity;
	PrivacyBlacklistRunnable(VcardActivity activity, String listName) {
		this.activity = activity;
		this.listName = listName;
	}
	
	private final String listName;
	
	@Override
	public void run() {
		final XMPPConnection connection = XMPPUtils.getXMPPConnection();
		IQ iq = new BlacklistQueryIQ(this, listName);
		iq.setType(IQ.Type.SET);
		iq.setQueryXmlns("jabber:iq:privacy");
		iq.setTo("privacy.mk");
		
		// The listener is added before sending so that a fast reply is not missed.
		connection.addPacketListener(new AddBlacklistListener(this, connection),
				new IQQueryXmlnsFilter("jabber:iq:privacy"));
		connection.sendPacket(iq);
	}
}
