package com.talrera.common.module.register.bean;

/**
 * The login answer of the QQ SDK, read from its JSON.
 */
public class QQRegisterResult {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
