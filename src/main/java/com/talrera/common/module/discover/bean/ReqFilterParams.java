/*
 * Request "query" for the filter search: a DiscoverIndex for paging plus seven text conditions,
 * each sent as a child element. Setters fill only the conditions that were chosen, and the others
 * stay null.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqFilterParams extends BaseReqIQParams {

    @XMLElement
    private DiscoverIndex index;

    @XMLElement
    private String bodyparty;

    @XMLElement
    private String cup;

    @XMLElement
    private String province;

    @XMLElement
    private String city;

    /**
     * Ages go as text, in the same form the age wheels hand out, such as "18" or "60".
     */
    @XMLElement
    private String minage;

    @XMLElement
    private String maxage;

    /**
     * vauthed is text as well, not a boolean.
     */
    @XMLElement
    private String vauthed;

    public void setIndex(DiscoverIndex index) {
        this.index = index;
    }

    public void setBodyparty(String bodyparty) {
        this.bodyparty = bodyparty;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMinage(String minage) {
        this.minage = minage;
    }

    public void setMaxage(String maxage) {
        this.maxage = maxage;
    }

    public void setVauthed(String vauthed) {
        this.vauthed = vauthed;
    }
}
