/*
 * Builds the query for a random gift unlock of one picture, sending small_pic and unlocktype as
 * child elements.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqGiftUnlockRandomParams extends BaseReqIQParams {

    @XMLElement
    private String small_pic;

    @XMLElement
    private String unlocktype;

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    /**
     * unlocktype has a setter but no getter, so callers can set it but cannot read it back.
     */
    public void setUnlocktype(String unlocktype) {
        this.unlocktype = unlocktype;
    }
}
