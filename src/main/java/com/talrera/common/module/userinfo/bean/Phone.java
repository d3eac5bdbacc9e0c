/*
 * A bound phone number and its status, both carried as attributes of one element.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement
public class Phone implements Serializable {

    @XMLAttr
    private String phone;

    /**
     * A primitive int, so it reads 0 whenever no status value has been set.
     */
    @XMLAttr
    private int status;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
