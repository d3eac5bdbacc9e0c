package com.talrera.common.module.shop.bean;

/**
 * Answer of the gift send action, read from its JSON.
 */
public class SendGiftResults {

    private int code;

    private String descri;

    public int getCode() {
        return code;
    }

    public String getDescri() {
        return descri;
    }
}
