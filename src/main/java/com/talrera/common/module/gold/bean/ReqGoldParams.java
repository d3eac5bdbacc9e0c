/*
 * Request body for a query IQ that adds a single type child element to the base request
 * parameters.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqGoldParams extends BaseReqIQParams {

	@XMLElement
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
