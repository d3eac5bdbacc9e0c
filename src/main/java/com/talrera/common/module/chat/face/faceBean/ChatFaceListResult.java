/*
 * IQ result bean whose XML root element is query; the annotated items field receives the parsed
 * list, which the getter and setter read and replace.
 */
package com.talrera.common.module.chat.face.faceBean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

/**
 * 功能：表情列表结果
 */
@XMLElement(value = "query")
public class ChatFaceListResult extends BaseIQResults {

	@XMLElement
	private List<faceItems> items;

	public List<faceItems> getItems() {
		return items;
	}

	public void setItems(List<faceItems> items) {
		this.items = items;
	}

}
