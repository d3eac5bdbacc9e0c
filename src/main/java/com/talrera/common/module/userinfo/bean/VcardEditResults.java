/*
 * An empty BaseIQResults subclass tagged @XMLElement("query"); all of its state comes from the
 * parent class.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class VcardEditResults extends BaseIQResults {

}
