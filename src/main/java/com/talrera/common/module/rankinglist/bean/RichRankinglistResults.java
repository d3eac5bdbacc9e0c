/*
 * Parsed reply of the rich ranking query, a <query> element whose RichItem list getItems returns
 * as it is.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class RichRankinglistResults extends BaseIQResults {

    @XMLElement
    private List<RichItem> items;

    public List<RichItem> getItems() {
        return items;
    }
}
