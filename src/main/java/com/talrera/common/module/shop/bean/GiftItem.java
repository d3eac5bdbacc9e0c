package com.talrera.common.module.shop.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 
 * <b>功能描述：</b>礼物item <br>
 */
@XMLElement("item")
public class GiftItem {
	@XMLAttr
    private int id;
	@XMLAttr
    private String url;
	@XMLAttr
    private String name;
	/**
	 * Price, the vip prices, exchangecount, points and sale are kept as the strings received.
	 * Nothing here parses them, so a caller needing numbers must handle missing or non-numeric
	 * text.
	 */
	@XMLAttr
    private String price;
	@XMLAttr
    private String vip1rice;
	@XMLAttr
    private String vip2price;
	@XMLAttr
    private String vip3price;
	@XMLAttr
    private String moneytype;
	/**
	 * Booleans and ints that are never set stay false and 0, which is indistinguishable from a
	 * received false or 0.
	 */
	@XMLAttr
    private boolean precious;
	@XMLAttr
    private String exchangecount;
	@XMLAttr
    private String points;
	@XMLAttr
    private boolean mingren;
	@XMLAttr
    private boolean hot;
	@XMLAttr
    private int index;
	@XMLAttr
    private String sale;
	@XMLAttr
    private String kind;
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		// Returned unchanged; ShopAdapter appends the currency unit for display.
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @return the vip1rice
	 */
	public String getVip1rice() {
		return vip1rice;
	}
	/**
	 * @param vip1rice the vip1rice to set
	 */
	public void setVip1rice(String vip1rice) {
		this.vip1rice = vip1rice;
	}
	/**
	 * @return the vip2price
	 */
	public String getVip2price() {
		return vip2price;
	}
	/**
	 * @param vip2price the vip2price to set
	 */
	public void setVip2price(String vip2price) {
		this.vip2price = vip2price;
	}
	/**
	 * @return the vip3price
	 */
	public String getVip3price() {
		return vip3price;
	}
	/**
	 * @param vip3price the vip3price to set
	 */
	public void setVip3price(String vip3price) {
		this.vip3price = vip3price;
	}
	/**
	 * @return the moneytype
	 */
	public String getMoneytype() {
		return moneytype;
	}
	/**
	 * @param moneytype the moneytype to set
	 */
	public void setMoneytype(String moneytype) {
		this.moneytype = moneytype;
	}
	/**
	 * @return the precious
	 */
	public boolean isPrecious() {
		return precious;
	}
	/**
	 * @param precious the precious to set
	 */
	public void setPrecious(boolean precious) {
		this.precious = precious;
	}
	/**
	 * @return the exchangecount
	 */
	public String getExchangecount() {
		return exchangecount;
	}
	/**
	 * @param exchangecount the exchangecount to set
	 */
	public void setExchangecount(String exchangecount) {
		this.exchangecount = exchangecount;
	}
	/**
	 * @return the points
	 */
	public String getPoints() {
		return points;
	}
	/**
	 * @param points the points to set
	 */
	public void setPoints(String points) {
		this.points = points;
	}
	/**
	 * @return the mingren
	 */
	public boolean isMingren() {
		return mingren;
	}
	/**
	 * @param mingren the mingren to set
	 */
	public void setMingren(boolean mingren) {
		this.mingren = mingren;
	}
	/**
	 * @return the hot
	 */
	public boolean isHot() {
		return hot;
	}
	/**
	 * @param hot the hot to set
	 */
	public void setHot(boolean hot) {
		this.hot = hot;
	}
	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}
	/**
	 * @param index the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	/**
	 * @return the sale
	 */
	public String getSale() {
		return sale;
	}
	/**
	 * @param sale the sale to set
	 */
	public void setSale(String sale) {
		this.sale = sale;
	}
	/**
	 * @return the kind
	 */
	public String getKind() {
		return kind;
	}
	/**
	 * @param kind the kind to set
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}
	
	
}
