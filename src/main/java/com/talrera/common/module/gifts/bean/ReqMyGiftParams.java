/*
 * Request parameters for a query element that adds one jid child element to what BaseReqIQParams
 * carries.
 */
package com.talrera.common.module.gifts.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
* @FileName: com.talrera.common.module.gifts.bean.ReqMyGiftParams.java
*/
@XMLElement("query")
public class ReqMyGiftParams extends BaseReqIQParams {

	@XMLElement
	private String jid;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}
}
