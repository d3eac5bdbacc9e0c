package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * No element name is given here, unlike Homepage or Interest. kind and kinddesc form the same
 * attribute pair that Comment carries, without content.
 */
@XMLElement
public class Label implements Serializable {
    
    @XMLAttr
    private String kind;
    
    @XMLAttr
    private String kinddesc;

    /**
     * @return the kind
     */
    public String getKind() {
        return kind;
    }

    /**
     * @param kind the kind to set
     */
    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * @return the kinddesc
     */
    public String getKinddesc() {
        return kinddesc;
    }

    /**
     * @param kinddesc the kinddesc to set
     */
    public void setKinddesc(String kinddesc) {
        this.kinddesc = kinddesc;
    }
    

}
