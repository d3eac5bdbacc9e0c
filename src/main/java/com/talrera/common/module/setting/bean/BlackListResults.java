/*
 * Blacklist reply: the <list> child of <query>, parsed into BlackItem entries that getList returns
 * as they are.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class BlackListResults extends BaseIQResults {

    @XMLElement("list")
    private List<BlackItem> list;

    public List<BlackItem> getList() {
        return list;
    }
}
