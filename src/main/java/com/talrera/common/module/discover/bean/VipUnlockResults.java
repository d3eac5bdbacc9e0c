/*
 * Holds the reply to a VIP unlock: the small_pic string and an integer code. Neither field carries
 * an XML annotation. The code stays 0 until it is set.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class VipUnlockResults extends BaseIQResults {

    private String small_pic;

    private int code;

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
