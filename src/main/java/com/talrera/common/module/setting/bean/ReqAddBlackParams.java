/*
 * Query IQ parameters extending BaseReqIQParams with a single list element that wraps a
 * ReqAddBlackList.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 添加黑名单，修改黑名单
 */
@XMLElement("query")
public class ReqAddBlackParams extends BaseReqIQParams{

	@XMLElement("list")
	private ReqAddBlackList list;

	public ReqAddBlackList getList() {
		return list;
	}

	public void setList(ReqAddBlackList list) {
		this.list = list;
	}
}
