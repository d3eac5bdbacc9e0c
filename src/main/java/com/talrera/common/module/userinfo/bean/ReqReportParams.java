/*
 * Builds the query of a report request about another user: the target jid, a reason and free
 * content, each a child element. It has only setters, and nothing reads the values back through
 * it.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqReportParams extends BaseReqIQParams {

    @XMLElement
    private String jid;

    @XMLElement
    private String reason;

    @XMLElement
    private String content;

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
