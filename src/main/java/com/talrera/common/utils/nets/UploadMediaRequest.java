/*
 * Wraps HttpUploadRequest to upload an image, audio or video file. It builds the upload URL from
 * the user id, file type and encoded file name, and sends the token as a header. HttpHandler turns
 * the HTTP response, progress and exceptions into UploadMediaCallback calls with the codes defined
 * below. A 200 reply counts as success only when it carries a non-empty url header, whose value
 * becomes the file's address.
 */
package com.talrera.common.utils.nets;

import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.log.DebugLog;

public class UploadMediaRequest {


	public static final String TAG = UploadMediaRequest.class.getSimpleName();

	// 错误定义
	public static final int STATUS_OK = 200;
	/**
	 * Codes passed to onFailed: unknown for a 200 reply without a url header; network exception
	 * for other statuses and for non-file exceptions; file-not-exist for a missing file.
	 */
	public static final int ERROR_UNKNOW = -1;
	public static final int ERROR_NET_EXCEPTION = -2;
	public static final int ERROR_FILE_NOT_EXIST = -3;
	public static final int ERROR_FILE_INVALID = -4;

	// 文件类型
	public static final int FILE_TYPE_IMAGE = 1;
	public static final int FILE_TYPE_AUDIO = 2;
	public static final int FILE_TYPE_VIDEO = 3;

	// 文件
	private String filepath;
	// 用户
	private String userId;
	// 文件类型
	private int fileType;



	private String url;

	private HttpUploadRequest uploadRequest = null;

	public UploadMediaRequest(String requestUrl, String token, String userId, int fileType, String filePath) {

		// userId is not checked, so an empty one yields username= with no value.
		if(TextUtils.isEmpty(requestUrl)
				|| TextUtils.isEmpty(token)
				|| TextUtils.isEmpty(filePath)
				) {
			throw new IllegalArgumentException();
		}

		this.userId = userId;
		this.fileType = fileType;
		this.filepath = filePath;
		buildRequestUrl(requestUrl, token, userId, fileType, filePath);
	}

	public String getUserId() {
		return userId;
	}

	public int getFileType() {
		return fileType;
	}

	public String getFilepath() {
		return filepath;
	}

	private void buildRequestUrl(String requestUrl, String token, String userId, int fileType, String filePath) {

		String filename = "";
		try {
			// If encoding fails, the name stays empty. UTF-8 is a charset every Java platform must
			// support, so this catch does not fire in practice.
			filename = URLEncoder.encode(AndroidFileUtils.getFileName(filePath), "UTF-8");
		} catch (UnsupportedEncodingException e) {

		}

		String paramString = "";
		switch(fileType) {
		default:
		return;
		case FILE_TYPE_IMAGE:
			// Only images add filetype=image; audio and video share one query. For example, user
			// u1 and file "a b.mp3" give ?type=upload&os=android&username=u1&filename=a+b.mp3.
			paramString = String.format("?type=upload&filetype=image&os=android&username=%s&filename=%s",
					userId, filename);
			break;
		case FILE_TYPE_AUDIO:
			paramString = String.format("?type=upload&os=android&username=%s&filename=%s",
					userId, filename);
			break;
		case FILE_TYPE_VIDEO:
			paramString = String.format("?type=upload&os=android&username=%s&filename=%s",
					userId, filename);
			break;
		}


		if(!TextUtils.isEmpty(paramString)) {
			url = requestUrl + paramString;
		} else {
			url = requestUrl;
		}
		DebugLog.error("the upload url = " + url);

		// The token travels as a header, not in the URL.
		uploadRequest = new HttpUploadRequest(url, filePath);
		uploadRequest.addHeader("token", token);

	}

	public void request(UploadMediaCallback callback) {
		// Each call gets a new HttpHandler tied to this callback. Progress is on because the
		// one-argument request enables it.
		uploadRequest.request(new HttpHandler(callback));
	}

	public void requestAsync(UploadMediaCallback callback) {
		uploadRequest.requestAsync(new HttpHandler(callback));
	}

	public void cancel() {
		// Aborts the shared HttpUploadRequest; this path makes no onCancelled call.
		uploadRequest.cancel();
	}



	public interface UploadMediaCallback {
		public void onSuccess(final UploadMediaRequest request, final String url);
		public void onFailed(final UploadMediaRequest request, final int errorCode);
		public void onProcessing(final UploadMediaRequest request, final long totalBytes, final long fileSize);
		public void onCancelled(final UploadMediaRequest request);
	}

	/**
	 * Translates ResponseHandler calls into callback calls and passes the outer request so that
	 * callers can tell uploads apart. A null callback makes every method a no-op.
	 */
	private class HttpHandler implements ResponseHandler {

		public UploadMediaCallback callback;

		public HttpHandler(UploadMediaCallback callback) {
			this.callback = callback;
		}

		@Override
		public void handleResponse(HttpResponse response) throws IOException {
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode == STATUS_OK) {
				// 取地址
				Header header = response.getFirstHeader("url");
				String fileUrl = "";
				if(header != null) {
					fileUrl = header.getValue();
				}

				if(callback != null) {
					if(TextUtils.isEmpty(fileUrl)) {
						callback.onFailed(UploadMediaRequest.this, ERROR_UNKNOW);
					} else {
						callback.onSuccess(UploadMediaRequest.this, fileUrl);
					}
				}
			} else {
				if(callback != null) {
					callback.onFailed(UploadMediaRequest.this, ERROR_NET_EXCEPTION);
				}
			}
		}

		@Override
		public void handleProgress(long totalBytes, long fileSize) {
			if(callback != null) {
				callback.onProcessing(UploadMediaRequest.this, totalBytes, fileSize);
			}
		}

		public void handleInterrupted() {
			if(callback != null) {
				callback.onCancelled(UploadMediaRequest.this);
			}
		}
		
		@Override
		public void handleException(Exception exception) {
			if(callback != null) {
				// Only a missing file gets its own code; every other exception maps to a network
				// error.
				if(exception instanceof FileNotFoundException) {
					callback.onFailed(UploadMediaRequest.this, ERROR_FILE_NOT_EXIST);
				} else {
					callback.onFailed(UploadMediaRequest.this, ERROR_NET_EXCEPTION);
				}
			}
		}
	}

}
