/*
 * Holds one int id tagged @XMLAttr, inside a class tagged @XMLElement with no name; an id that is
 * never set reads as 0.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement
public class Profession implements Serializable {
    
    @XMLAttr
    private int id; //标签id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    

}
