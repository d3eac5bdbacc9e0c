package com.talrera.common.xmpp.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;

/**
 * The newest app version and where to get it; "unkownver"/"unkownurl" mean no update.
 */
public class Version {

    @XMLAttr
    private String ver;
    @XMLAttr
    private String url;

    public String getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }
}
