/*
 * Holds two int values, sendprop and paomadengmsg, each tagged @XMLElement rather than @XMLAttr,
 * with plain getters and setters; both read 0 until set.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

public class Switchstatus implements Serializable {
	
	@XMLElement
	private int sendprop;
	
	@XMLElement
	private int paomadengmsg;

	public int getSendprop() {
		return sendprop;
	}

	public void setSendprop(int sendprop) {
		this.sendprop = sendprop;
	}

	public int getPaomadengmsg() {
		return paomadengmsg;
	}

	public void setPaomadengmsg(int paomadengmsg) {
		this.paomadengmsg = paomadengmsg;
	}
	
	
}
