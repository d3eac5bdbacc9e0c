/*
 * Extends BaseIQResults with one jid string tagged @XMLElement, under a class tagged
 * @XMLElement("query"); the setter stores any value, null included.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReportResults extends BaseIQResults {
	
	@XMLElement
	private String jid;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	

}
