/*
 * Reply to a bind request, where status is the <query> element's status child, returned as an
 * unparsed string.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class BindResults extends BaseIQResults {

    @XMLElement
    private String status;

    public String getStatus() {
        return status;
    }
}
