package com.talrera.common.xmpp.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;

/**
 * The base URL of one HTTP service named by the Dispatcher.
 */
public class ServiceUrl {

    @XMLAttr
    private String url;

    public String getUrl() {
        return url;
    }
}
