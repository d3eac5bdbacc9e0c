/*
 * Bean for one charm ranking entry, tagged for the XMPP XML mapping under the element name "item".
 * It holds identity fields (jid, nick, sex, avatar, zodiac, vauth) and numeric counters (gifts,
 * points, glamour, VIP level), with plain getters and setters.
 */
package com.talrera.common.module.rankinglist.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("item")
public class CharmItem{
	
	private String jid;
	private String nick;
	private String sex;
	private String avatar;
	private String zodiac;
	/**
	 * Counters that are never set stay at Java's default 0, and the String fields stay null.
	 */
	private int gotgifts;
	private int gotpoints;
	private int glamour;
	private String vauth;
	/**
	 * The adapters in this package treat a VIP level above 0 as VIP, though they read it from
	 * RankItem rather than this class.
	 */
	private int viplevel;
	public String getJid() {
		return jid;
	}
	public void setJid(String jid) {
		this.jid = jid;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getZodiac() {
		return zodiac;
	}
	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}
	public int getGotgifts() {
		return gotgifts;
	}
	public void setGotgifts(int gotgifts) {
		this.gotgifts = gotgifts;
	}
	public int getGotpoints() {
		return gotpoints;
	}
	public void setGotpoints(int gotpoints) {
		this.gotpoints = gotpoints;
	}
	public int getGlamour() {
		return glamour;
	}
	public void setGlamour(int glamour) {
		this.glamour = glamour;
	}
	public String getVauth() {
		return vauth;
	}
	public void setVauth(String vauth) {
		this.vauth = vauth;
	}
	public int getViplevel() {
		return viplevel;
	}
	public void setViplevel(int viplevel) {
		this.viplevel = viplevel;
	}
	
}
