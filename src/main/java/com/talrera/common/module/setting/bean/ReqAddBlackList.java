/*
 * Builds the list element for black list changes, with a name attribute preset to "blacklist" and
 * AddBlackItem entries; ReqAddBlackParams carries it.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("list")
public class ReqAddBlackList {

	@XMLAttr
	private String name = "blacklist";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Null until setList is called.
	 */
	@XMLElement
	private List<AddBlackItem> list;

	public List<AddBlackItem> getList() {
		return list;
	}

	public void setList(List<AddBlackItem> list) {
		this.list = list;
	}
	
	
	
}
