/*
 * Request parameters extending BaseReqIQParams that carry a list of Voice items in a field tagged
 * @XMLElement with no name.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class ReqVoiceintroParams extends BaseReqIQParams {

    @XMLElement
    private List<Voice> items;

    /**
     * @return the items
     */
    public List<Voice> getItems() {
        return items;
    }

    /**
     * @param items
     *            the items to set
     */
    public void setItems(List<Voice> items) {
        // Keeps the caller's list by reference, so later edits to that list change what this
        // object holds.
        this.items = items;
    }

}
