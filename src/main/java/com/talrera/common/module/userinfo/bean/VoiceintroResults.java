/*
 * Extends BaseIQResults with a list of Voice items tagged @XMLElement, the same field shape as
 * ReqVoiceintroParams; the getter and setter pass the list reference through unchanged.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class VoiceintroResults extends BaseIQResults {
    
    @XMLElement
    private List<Voice> items;

    /**
     * @return the items
     */
    public List<Voice> getItems() {
        return items;
    }

    /**
     * @param items the items to set
     */
    public void setItems(List<Voice> items) {
        this.items = items;
    }

}
