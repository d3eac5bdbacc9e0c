package com.talrera.common.module.common.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Base of the request beans; sent as {@code <query xmlns="..">fields</query>}, and as it is for
 * a request with no fields.
 */
@XMLElement("query")
public class BaseReqIQParams {

    @XMLAttr
    private String xmlns;

    public String getXmlns() {
        return xmlns;
    }

    public void setXmlns(String xmlns) {
        this.xmlns = xmlns;
    }
}
