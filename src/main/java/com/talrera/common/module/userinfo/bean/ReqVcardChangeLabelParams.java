/*
 * Request parameters extending BaseReqIQParams that carry a list of Label objects, each with a
 * kind and kinddesc, under a field tagged @XMLElement("userlabel").
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class ReqVcardChangeLabelParams extends BaseReqIQParams {
    
    @XMLElement("userlabel")
    private List<Label> userlabel;

    /**
     * @return the userlabel
     */
    public List<Label> getUserlabel() {
        // Returns the stored list itself, so a caller's changes to it show in this object.
        return userlabel;
    }

    /**
     * @param userlabel the userlabel to set
     */
    public void setUserlabel(List<Label> userlabel) {
        this.userlabel = userlabel;
    }

}
