/*
 * Holds a download error enum and a timeout of 30 * 1000 = 30000 ms; ALHttpDownloadTask declares
 * its own error enum and timeout.
 */
package com.talrera.common.utils.net.download;

public class ALHttpDownLoadInfo {
	
	public enum HttpDownloadErrorCode{
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NONE,	
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_EXTENAL_STORAGE,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE,//external storage is not enough
		AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_TIME_OUT,
		AL_HTTP_DOWNLOAD_TYPE_ERROR_UNKONW
	}

	public static final int TIME_OUT = 30 * 1000;
	private boolean finished = false;

}
