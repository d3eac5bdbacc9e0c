/*
 * Plain holder of the buy action's username, productid and token. It has no XML annotations,
 * unlike the XMPP beans, and each field is read and written through its own getter and setter.
 */
package com.talrera.common.module.shop.bean;

/**
 * Query parameters of the buy action.
 */
public class ReqBuyToolParams {

    private String username;

    private String productid;

    private String token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
