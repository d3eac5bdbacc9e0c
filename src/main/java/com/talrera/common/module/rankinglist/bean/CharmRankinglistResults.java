/*
 * Parsed reply of the charm ranking query, a <query> element whose items list getItems returns as
 * it is.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class CharmRankinglistResults extends BaseIQResults {

    @XMLElement
    private List<CharmItem> items;

    public List<CharmItem> getItems() {
        return items;
    }
}
