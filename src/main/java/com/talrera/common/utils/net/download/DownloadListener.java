/*
 * Callbacks from ALHttpDownloadTask, all called from its UI-thread hooks: start, each progress
 * step, completion, and failure or cancellation with an error code.
 */
package com.talrera.common.utils.net.download;

public interface DownloadListener {
	public void onDownloadError(ALHttpDownloadTask.ALHttpDownloadErrorCode error,String fileName, ALHttpDownloadTask task);
	public void onDownloadProgress(ALHttpDownloadTask task);
	public void onDownloadComplete(ALHttpDownloadTask task);
	public void onDownloadStart(String fileName);

}
