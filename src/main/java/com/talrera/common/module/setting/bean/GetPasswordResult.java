/*
 * Result bean for a query IQ reply; its only own field, status, is an XMLElement string read
 * through plain accessors.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 忘记帐号密码结果
 */
@XMLElement("query")
public class GetPasswordResult extends BaseIQResults{
	
	@XMLElement
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
