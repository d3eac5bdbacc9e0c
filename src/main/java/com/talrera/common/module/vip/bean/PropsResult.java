/*
 * Holds a parsed "query" result: the items on offer, what the user already owns, whether buying is
 * allowed now, how many purchases were made, and description entries used by the client. Each
 * field carries an XMLElement annotation tying it to the XML it is read from, some with an
 * explicit element name.
 */
package com.talrera.common.module.vip.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表对象
 */
@XMLElement("query")
public class PropsResult extends BaseIQResults implements Serializable {
	@XMLElement("items")
	private List<PropItem> items;// 商品列表；

	@XMLElement
	private Mineprops mineprops;// 我购买的商品
	@XMLElement
	private boolean canbuy;// 当前是否可以购买

	@XMLElement
	private int buycount;// 已经购买的次数

	@XMLElement("propdesc")
	private List<Propdesc> propdesc;// 端上需要的描述信息

	/**
	 * The getters return the stored lists themselves, so a caller's changes to them alter this
	 * object.
	 */
	public List<PropItem> getItems() {
		return items;
	}

	public void setItems(List<PropItem> items) {
		this.items = items;
	}

	public Mineprops getMineprops() {
		return mineprops;
	}

	public void setMineprops(Mineprops mineprops) {
		this.mineprops = mineprops;
	}

	public boolean isCanbuy() {
		return canbuy;
	}

	public void setCanbuy(boolean canbuy) {
		this.canbuy = canbuy;
	}

	public int getBuycount() {
		return buycount;
	}

	public void setBuycount(int buycount) {
		this.buycount = buycount;
	}

	public List<Propdesc> getPropdesc() {
		return propdesc;
	}

	public void setPropdesc(List<Propdesc> propdesc) {
		this.propdesc = propdesc;
	}

}
