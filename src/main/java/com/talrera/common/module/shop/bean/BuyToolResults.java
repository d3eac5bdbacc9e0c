package com.talrera.common.module.shop.bean;

/**
 * Answer of the buy action, read from its JSON.
 */
public class BuyToolResults {

    private int code;

    private String descri;

    public int getCode() {
        return code;
    }

    public String getDescri() {
        return descri;
    }
}
