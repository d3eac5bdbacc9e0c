/*
 * Plain holder for one face entry: a drawable resource id, its text and a code string, each with a
 * getter and a setter.
 */
package com.talrera.common.module.chat.face;

public class FaceItem {

	private int resId;
	private String text;
	private String code;
	public int getResId() {
		return resId;
	}
	public void setResId(int resId) {
		this.resId = resId;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	
}
