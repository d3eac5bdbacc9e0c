package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * One user of a simple vcard request; no caller fills it yet.
 */
@XMLElement("item")
public class UserParam {
}
