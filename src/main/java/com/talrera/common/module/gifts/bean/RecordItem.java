/*
 * Holds one gift record parsed from an XML element named item, with each field marked as an XML
 * attribute.
 */
package com.talrera.common.module.gifts.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * @FileName: com.talrera.common.module.gifts.bean.RecordItem.java
 */
@XMLElement("item")
public class RecordItem {
	@XMLAttr
	private String nick; // 昵称
	@XMLAttr
	private String sender; // 发礼物人的jid
	/**
	 * Read as seconds by GiftsRecordAdapter, which multiplies it by 1000 before formatting.
	 */
	@XMLAttr
	private long time; // 时间
	@XMLAttr
	private String propsname; // 礼物名
	@XMLAttr
	private String propsid; // 礼物id
	/**
	 * Avatar path, passed through XMPPUtils.getdownloadUrl before the image is loaded.
	 */
	@XMLAttr
	private String avatar;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getPropsname() {
		return propsname;
	}

	public void setPropsname(String propsname) {
		this.propsname = propsname;
	}

	public String getPropsid() {
		return propsid;
	}

	public void setPropsid(String propsid) {
		this.propsid = propsid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
