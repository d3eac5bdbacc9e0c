/*
 * Defines the int event codes, 0 through 8 with no gaps, that VcardEventData carries in its type
 * field; its default is the first code.
 */
package com.talrera.common.module.event;

public class VcardEventManager {
	public static final int EVENT_MYSELF_BG_PHOTOS = 0;
	public static final int EVENT_MINE_FREGMENT = 1;
	public static final int EVENT_MINE_PHOTOS = 2;
	public static final int EVENT_UPDATE_VCARD = 3;
	public static final int EVENT_NEW_GIFTS = 4;
	public static final int EVENT_BINDING_PHONE = 5;
	public static final int EVENT_REMOVE_BLACK_USER = 6;
	public static final int EVENT_CHAT_SENDE_GIFT = 7;
	public static final int EVENT_SET_PASSWORD = 8;
}
