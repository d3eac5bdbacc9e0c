package com.talrera.common.module.vip.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * What the user has bought; nothing of it is read.
 */
@XMLElement
public class Mineprops implements Serializable {
}
