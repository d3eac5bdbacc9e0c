/*
 * Reply parsed from a query element; its jid child element is read into the only field, which has
 * a getter but no setter.
 */
package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class DelFansResults extends BaseIQResults {

    @XMLElement
    private String jid;

    public String getJid() {
        return jid;
    }
}
