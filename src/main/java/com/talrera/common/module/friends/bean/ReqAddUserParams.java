/*
 * IQ request parameters annotated as the "query" element, carrying one jid field that is marked as
 * an XML element.
 */
package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqAddUserParams extends BaseReqIQParams {

	@XMLElement
	private String jid;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

}
