/*
 * Request bean for a "query" IQ with a single Index child, built on BaseReqIQParams. It is the
 * same shape as the charm and rich request classes.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqRankinglistParams extends BaseReqIQParams{
	
	@XMLElement
	private Index index;

	public Index getIndex() {
		return index;
	}

	public void setIndex(Index index) {
		this.index = index;
	}
	
	

}
