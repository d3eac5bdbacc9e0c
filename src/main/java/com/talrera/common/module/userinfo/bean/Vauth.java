/*
 * Holds an int vauth tagged @XMLContent and three int values tagged @XMLAttr, index, unlock and
 * locknumber, each read through a getter; every field is 0 on a new instance.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLContent;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

@XMLElement
public class Vauth implements Serializable {
    
    @XMLContent
    private int vauth;
    
    @XMLAttr
    private int index; //认证序号

    /**
     * Plain int with no range check, so any value passed to setUnlock is stored as is.
     */
    @XMLAttr
    private int unlock;

    @XMLAttr
    private int locknumber;

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the vauth
     */
    public int getVauth() {
        return vauth;
    }

    /**
     * @param vauth the vauth to set
     */
    public void setVauth(int vauth) {
        this.vauth = vauth;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    /**
     * Returns locknumber, which is 0 on a new instance.
     */
    public int getLocknumber() {
        return locknumber;
    }
    

}
