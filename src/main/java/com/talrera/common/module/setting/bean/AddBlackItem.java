package com.talrera.common.module.setting.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * One entry of the blacklist as it is sent: the blocked jid and its order.
 */
@XMLElement("item")
public class AddBlackItem {

    @XMLAttr
    private String value;

    @XMLAttr
    private String order;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
