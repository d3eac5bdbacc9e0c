package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * The flower board of the own-rank reply; nothing of it is read.
 */
@XMLElement
public class Popularflower {
}
