package com.talrera.common.utils.formater;

import android.text.TextUtils;

import com.talrera.common.utils.log.DebugLog;

public class VoiceUrlUtils {

	// 获取@之前的字符串
	public static String beforeAt(String url) {
		String id = "";
		if (TextUtils.isEmpty(url)) {
			id = "";
		} else {
			// With no @ present, the whole string comes back.
			String[] splits = url.split("@");
			id = splits[0];
		}
		return id;
	}
	
	// 未包含后缀时补加后缀
	public static String normalizeSuffix(String fileId) {
		if (TextUtils.isEmpty(fileId)) {
			fileId = "";
		} else {
			if (!fileId.contains("")) {
				fileId = fileId + "";
			}
		}
		return fileId;
	}

	// 获取下载地址中fileid/之后的部分
	public static String extractVoiceFileId(String url) {
		String fileId = "";
		if (TextUtils.isEmpty(url)) {
			fileId = "";
		} else if (url.contains("http://")) {
			try {
				String[] splits = url.split("fileid/");
				// Without the marker, split returns one element, so this index throws; the
				// exception is caught and logged, and the empty fileId is returned.
				fileId = splits[1];
			} catch (Exception e) {
				DebugLog.debug("语音上传下载地址截取失败:" + fileId);
			}
		} else {
			fileId = url;
		}
		return fileId;
	}

}
