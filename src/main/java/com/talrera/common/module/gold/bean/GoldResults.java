/*
 * Reply whose item children are parsed into VoucherItem objects; getItems returns that list.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class GoldResults extends BaseIQResults {

    @XMLElement
    private List<VoucherItem> items;

    public List<VoucherItem> getItems() {
        return items;
    }
}
