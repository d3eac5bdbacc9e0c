package com.talrera.common.utils.net.download;

/**
 * onDownloadError can also come from a progress update when the size is unknown, before the task
 * finishes.
 */
public interface DownloadListener {
	public void onDownloadError(ALHttpDownloadTask.ALHttpDownloadErrorCode error,String fileName, ALHttpDownloadTask task);
	public void onDownloadProgress(ALHttpDownloadTask task);
	public void onDownloadComplete(ALHttpDownloadTask task);
	public void onDownloadStart(String fileName);

}
