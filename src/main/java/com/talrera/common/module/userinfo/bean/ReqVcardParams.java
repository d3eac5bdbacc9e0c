/*
 * Request parameters extending BaseReqIQParams with a single jid string tagged @XMLElement, which
 * stays null until setJid is called.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqVcardParams extends BaseReqIQParams {
	
	@XMLElement
	private String jid;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	
	
}
