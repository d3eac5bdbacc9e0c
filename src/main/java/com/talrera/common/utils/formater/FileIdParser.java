package com.talrera.common.utils.formater;

import android.text.TextUtils;

public class FileIdParser {

	public static String extractFileId(String url) {
		String fileId = null;
		if (TextUtils.isEmpty(url)) {
			fileId = null;
		} else if (url.contains("http://")) {
			fileId = "";
			try {
				String id = "fileid=";
				int key = url.indexOf(id);
				fileId = url.substring(key + id.length());
			} catch (Exception e) {

			}
		} else {
			fileId = url;
		}
		return fileId;
	}
}
