/*
 * Feedback request that sends the text as body, plus os, model, version and downfrom, each as its
 * own child of <query>. Callers fill every field through its setter, and nothing is filled or
 * checked here.
 */
package com.talrera.common.module.setting.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqFeedbackParams extends BaseReqIQParams {

    @XMLElement
    private String body;

    @XMLElement
    private String os;

    @XMLElement
    private String model;

    @XMLElement
    private String version;

    @XMLElement
    private String downfrom;

    public void setBody(String body) {
        this.body = body;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDownfrom(String downfrom) {
        this.downfrom = downfrom;
    }
}
