/*
 * Holds one page of bill records parsed from an XML query reply. The XML annotations map the
 * record items and the index onto child elements, and the more flag onto an attribute.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class BillRecordResults extends BaseIQResults {

	@XMLElement
	private Index index;

	@XMLElement
	private List<BillRecordItem> items;

	/**
	 * Taken from an attribute of the query element, unlike the two child elements above.
	 */
	@XMLAttr
	private boolean more;

	public Index getIndex() {
		return index;
	}

	public void setIndex(Index index) {
		this.index = index;
	}

	public List<BillRecordItem> getItems() {
		return items;
	}

	public void setItems(List<BillRecordItem> items) {
		this.items = items;
	}

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

}
