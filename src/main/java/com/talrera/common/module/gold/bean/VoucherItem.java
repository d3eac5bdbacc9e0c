/*
 * One recharge offer read from the attributes of an item element. The gold and yuanbao amounts are
 * ints, while price, bonus, icon address and id are strings. It is Serializable, so it can be
 * passed in a Bundle as a Serializable value.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement("item")
public class VoucherItem implements Serializable {

    @XMLAttr
    private int gold;
    @XMLAttr
    private int yuanbao;
    @XMLAttr
    private String rmb;
    /**
     * Kept as a string. GoldVoucherAdapter treats null, empty and "0" alike as no bonus.
     */
    @XMLAttr
    private String rewardSilver;
    @XMLAttr
    private String iconUrl;//金币图标
    @XMLAttr
    private String id;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getYuanbao() {
        return yuanbao;
    }

    public void setYuanbao(int yuanbao) {
        this.yuanbao = yuanbao;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRewardSilver() {
        return rewardSilver;
    }

    public void setRewardSilver(String rewardSilver) {
        this.rewardSilver = rewardSilver;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
