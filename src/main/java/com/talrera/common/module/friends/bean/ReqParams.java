/*
 * Request body for a query element with one index child. It is set through setIndex before sending
 * and stays null if never set.
 */
package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqParams extends BaseReqIQParams {

    @XMLElement
    private Index index;

    public void setIndex(Index index) {
        this.index = index;
    }
}
