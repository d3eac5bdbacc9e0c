/*
 * Creates an ALHttpDownloadTask and sets the token before execute so fetch can send it as a
 * header. It then starts the task and returns it so callers can read its progress.
 */
package com.talrera.common.utils.net.download;

import android.content.Context;

public class DownloadStarter {
	
	public static ALHttpDownloadTask startDownload(Context context, String url,
			String saveDir, String token, String fileName,
			DownloadListener listener) {
		ALHttpDownloadTask downloadTask = new ALHttpDownloadTask(context, url,
				saveDir, fileName, listener);
		downloadTask.setToken(token);
		downloadTask.execute();
		return downloadTask;
	}
	
}
