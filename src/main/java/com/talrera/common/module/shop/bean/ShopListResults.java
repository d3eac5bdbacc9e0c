/*
 * Shop list reply: the <query> element's GiftItem children, which getItems returns as parsed.
 */
package com.talrera.common.module.shop.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class ShopListResults extends BaseIQResults {

    @XMLElement
    private List<GiftItem> items;

    public List<GiftItem> getItems() {
        return items;
    }
}
