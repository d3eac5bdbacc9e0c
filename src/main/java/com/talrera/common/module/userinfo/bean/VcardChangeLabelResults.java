/*
 * Declares no members of its own; it reuses BaseIQResults under an @XMLElement("query") tag.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class VcardChangeLabelResults extends BaseIQResults {

}
