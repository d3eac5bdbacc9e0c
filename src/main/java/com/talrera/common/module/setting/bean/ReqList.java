/*
 * List element whose only content is a name attribute, preset to "blacklist" and replaceable
 * through setName.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("list")
public class ReqList {

	@XMLAttr
	private String name = "blacklist";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
