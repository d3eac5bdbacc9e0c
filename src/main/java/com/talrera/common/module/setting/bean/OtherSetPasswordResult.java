/*
 * Result bean for a query IQ reply carrying an int code element, which stays 0 when never set.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 第三方登录，通过短信设置密码返回结果
 */
@XMLElement("query")
public class OtherSetPasswordResult extends BaseIQResults{

	@XMLElement
	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
