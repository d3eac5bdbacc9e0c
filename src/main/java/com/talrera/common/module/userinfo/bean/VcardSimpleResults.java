package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Reply to a simple vcard request; the callers only pass it on.
 */
@XMLElement("query")
public class VcardSimpleResults extends BaseIQResults {
}
