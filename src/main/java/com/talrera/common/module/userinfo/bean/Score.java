/*
 * Holds four numbers, each tagged @XMLAttr: three floats, sessionpk, comment and unimpededprate,
 * and one int, singlecalltime, each with a plain getter and setter and no range checks.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;

public class Score {

	@XMLAttr
	private float sessionpk;
	@XMLAttr
	private float comment;
	@XMLAttr
	private float unimpededprate;// 接通率
	/**
	 * Declared int while the other three values are float, so this field holds whole numbers only;
	 * a new instance reads 0 here and 0.0 for the floats.
	 */
	@XMLAttr
	private int singlecalltime;// 平均通话时长

	public float getUnimpededprate() {
		return unimpededprate;
	}

	public void setUnimpededprate(float unimpededprate) {
		this.unimpededprate = unimpededprate;
	}

	public int getSinglecalltime() {
		return singlecalltime;
	}

	public void setSinglecalltime(int singlecalltime) {
		this.singlecalltime = singlecalltime;
	}

	public float getSessionpk() {
		return sessionpk;
	}

	public void setSessionpk(float sessionpk) {
		this.sessionpk = sessionpk;
	}

	public float getComment() {
		return comment;
	}

	public void setComment(float comment) {
		this.comment = comment;
	}

}
