/*
 * Request body for a bill query. type and index are written as child elements of the query, and
 * each stays null until its setter runs.
 */
package com.talrera.common.module.gold.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqBillParams extends BaseReqIQParams {

    @XMLElement
    private String type;

    @XMLElement
    private Index index;

    public void setType(String type) {
        this.type = type;
    }

    public void setIndex(Index index) {
        this.index = index;
    }
}
