/*
 * Query IQ parameters for binding an account. They carry a nick, weixin, sina and qq ids, a phone
 * number and a verification code. Each is an XMLElement string with plain accessors. Any field the
 * caller does not set stays null, so one request can fill only the fields it needs.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqBindAccountParams extends BaseReqIQParams{

	@XMLElement
	private String nick;
	
	@XMLElement
	private String weixin_id;

	@XMLElement
	private String sina_id;

	@XMLElement
	private String qq_id;
	
	@XMLElement
	private String phone;

	@XMLElement
	private String verifycode;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getWeixin_id() {
		return weixin_id;
	}

	public void setWeixin_id(String weixin_id) {
		this.weixin_id = weixin_id;
	}

	public String getSina_id() {
		return sina_id;
	}

	public void setSina_id(String sina_id) {
		this.sina_id = sina_id;
	}

	public String getQq_id() {
		return qq_id;
	}

	public void setQq_id(String qq_id) {
		this.qq_id = qq_id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getVerifycode() {
		return verifycode;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
}
