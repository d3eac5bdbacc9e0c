/*
 * IQ result bean, annotated as the "query" element, whose single jid field is also marked as an
 * XML element.
 */
package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class LikeResults extends BaseIQResults {

	@XMLElement
	private String jid;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}
	
	
}
