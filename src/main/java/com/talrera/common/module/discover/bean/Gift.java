/*
 * Describes one gift as parsed from XML, with every field mapped to an attribute of the element.
 * All prices, the exchange count, points and sale are kept as strings, so no numeric parsing or
 * validation happens here. A value such as an empty or non-numeric price passes through unchanged
 * to whatever reads it. The four boolean attributes are plain flags that default to false when
 * they are not set. GiftUnlockResults embeds one instance of this class.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement
public class Gift {

    /**
     * The only numeric attribute; it defaults to 0 when it is not set.
     */
    @XMLAttr
    private int id;
    @XMLAttr
    private String url;
    @XMLAttr
    private String name;
    @XMLAttr
    private String price;
    /**
     * vip1rice, vip2price and vip3price are separate string attributes kept beside price. Nothing
     * in this class chooses between them or derives one from another.
     */
    @XMLAttr
    private String vip1rice;
    @XMLAttr
    private String vip2price;
    @XMLAttr
    private String vip3price;
    @XMLAttr
    private String moneytype;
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
    /**
     * A boolean attribute of the gift. It is unrelated to the Index element type used by the list
     * request and reply beans.
     */
    @XMLAttr
    private boolean index;
    /**
     * Stored as text like the prices, so any conversion is left to callers.
     */
    @XMLAttr
    private String sale;
    @XMLAttr
    private String kind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVip1rice() {
        return vip1rice;
    }

    public void setVip1rice(String vip1rice) {
        this.vip1rice = vip1rice;
    }

    public String getVip2price() {
        return vip2price;
    }

    public void setVip2price(String vip2price) {
        this.vip2price = vip2price;
    }

    public String getVip3price() {
        return vip3price;
    }

    public void setVip3price(String vip3price) {
        this.vip3price = vip3price;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public boolean isPrecious() {
        return precious;
    }

    public void setPrecious(boolean precious) {
        this.precious = precious;
    }

    public String getExchangecount() {
        return exchangecount;
    }

    public void setExchangecount(String exchangecount) {
        this.exchangecount = exchangecount;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public boolean isMingren() {
        return mingren;
    }

    public void setMingren(boolean mingren) {
        this.mingren = mingren;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
