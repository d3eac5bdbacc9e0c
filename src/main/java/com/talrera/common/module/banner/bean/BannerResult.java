/*
 * Bean a banner query reply is parsed into: the banner elements inside the query element become
 * the banners list.
 */
package com.talrera.common.module.banner.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class BannerResult extends BaseIQResults {

    @XMLElement
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
