/*
 * Request parameters extending BaseReqIQParams that wrap one EditVcard under a field tagged
 * @XMLElement("vcard"); the vcard stays null until setVcard is called.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqVcardEditParams extends BaseReqIQParams {

    @XMLElement("vcard")
    private EditVcard vcard;

    /**
     * @return the vcard
     */
    public EditVcard getVcard() {
        return vcard;
    }

    /**
     * @param vcard
     *            the vcard to set
     */
    public void setVcard(EditVcard vcard) {
        this.vcard = vcard;
    }

}
