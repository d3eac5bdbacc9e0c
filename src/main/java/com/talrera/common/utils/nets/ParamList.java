/*
 * Ordered list of name/value pairs that drops any entry with an empty or null name or value. Its
 * index lookups return a fallback instead of throwing.
 */
package com.talrera.common.utils.nets;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ParamList {

	private List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();

	public void add(String key, String value) {
		if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return;
		}
		params.add(new BasicNameValuePair(key, value));
	}

	public String getNameAt(int index) {
		if(index >= 0 && index < params.size()) {
			return params.get(index).getName();
		}
		// An out-of-range index gives an empty name but a null value.
		return "";
	}

	public String getValueAt(int index) {
		if(index >= 0 && index < params.size()) {
			return params.get(index).getValue();
		}
		return null;
	}

	public int size() {
		return params.size();
	}
}
