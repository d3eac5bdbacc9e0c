package com.talrera.common.module.shop.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Sent as a "query" element with jid and platform as child elements. Platform is 0 unless set.
 */
@XMLElement("query")
public class ReqShopParams extends BaseReqIQParams{
	@XMLElement
	private String jid;
	@XMLElement
	private int platform;

	/**
	 * @return the jid
	 */
	public String getJid() {
		return jid;
	}

	/**
	 * @param jid the jid to set
	 */
	public void setJid(String jid) {
		this.jid = jid;
	}

	/**
	 * @return the platform
	 */
	public int getPlatform() {
		return platform;
	}

	/**
	 * @param platform the platform to set
	 */
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	
}
