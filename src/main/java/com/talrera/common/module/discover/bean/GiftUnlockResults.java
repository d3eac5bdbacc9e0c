/*
 * Holds the reply to a gift unlock: a Gift child element plus a small_pic string.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class GiftUnlockResults extends BaseIQResults {

    @XMLElement
    private Gift gift;

    /**
     * Unlike gift, this field has no XML annotation, so whether it is filled depends on the
     * mapping code rather than on a declaration here.
     */
    private String small_pic;

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }
}
