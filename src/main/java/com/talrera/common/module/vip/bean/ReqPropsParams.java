/*
 * Builds the query of a props request with appname and props as child elements. Both are plain
 * strings set before sending and never read back through this class.
 */
package com.talrera.common.module.vip.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqPropsParams extends BaseReqIQParams {

    @XMLElement
    private String appname;

    @XMLElement
    private String props;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setProps(String props) {
        this.props = props;
    }
}
