package com.talrera.common.module.friends.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Reply to a follow; the callers read nothing from it.
 */
@XMLElement("query")
public class AddUserResults extends BaseIQResults {
}
