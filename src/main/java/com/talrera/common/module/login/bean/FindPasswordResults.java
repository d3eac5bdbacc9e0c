/*
 * Binds the boolean status element of an XML query reply to a bean, which is read through isStatus
 * and written through setStatus.
 */
package com.talrera.common.module.login.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * 重置密码
 */
@XMLElement(value = "query")
public class FindPasswordResults extends BaseIQResults {

    @XMLElement
    private boolean status;


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
