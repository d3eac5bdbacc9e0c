/*
 * Query IQ parameters whose list element is a ReqList, naming the blacklist by attribute and
 * carrying no entries.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 获取黑名单列表
 *
 */
@XMLElement("query")
public class ReqBlacklistParams extends BaseReqIQParams{

	@XMLElement("list")
	private ReqList list;

	public ReqList getList() {
		return list;
	}

	public void setList(ReqList list) {
		this.list = list;
	}

	
}
