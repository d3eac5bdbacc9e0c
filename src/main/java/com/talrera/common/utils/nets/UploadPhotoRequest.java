/*
 * Uploads an image through HttpUploadRequest with progress turned off. It expects the server to
 * reply with largeurl and smallurl headers, and FileIdParser extracts the picture and thumbnail
 * ids from them. The URL carries the user id when one is present, plus the encoded file name, and
 * the token goes in a header. HttpHandler maps the outcome onto UploadPhotoCallback: success needs
 * both ids to be non-empty, and anything else becomes an error code.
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
import com.talrera.common.utils.formater.FileIdParser;
import com.talrera.common.utils.log.DebugLog;

public class UploadPhotoRequest {

	public static final String TAG = UploadPhotoRequest.class.getSimpleName();

	// 错误定义
	public static final int STATUS_OK = 200;
	public static final int ERROR_UNKNOW = -1;
	public static final int ERROR_NET_EXCEPTION = -2;
	public static final int ERROR_FILE_NOT_EXIST = -3;
	public static final int ERROR_FILE_INVALID = -4;

	// 图片
	private String filepath;
	// 用户
	private String userId;

	private String url;

	private HttpUploadRequest uploadRequest = null;

	public UploadPhotoRequest(String requestUrl, String token, String userId, String filePath) {

		// Unlike the media request, an empty token is accepted here. Because ParamList drops empty
		// values, no token header is then sent.
		if(TextUtils.isEmpty(requestUrl)
				|| TextUtils.isEmpty(filePath)
				) {

			DebugLog.debug(String.format("参数不对: url(%s) , filePath(%s)", requestUrl, token, filePath));
			throw new IllegalArgumentException();
		}

		this.userId = userId;
		this.filepath = filePath;
		buildRequestUrl(requestUrl, token, userId, filePath);
	}

	public String getUserId() {
		return userId;
	}


	public String getFilepath() {
		return filepath;
	}

	private void buildRequestUrl(String requestUrl, String token, String userId, String filePath) {

		String filename = "";
		try {
			filename = URLEncoder.encode(AndroidFileUtils.getFileName(filePath), "UTF-8");
		} catch (UnsupportedEncodingException e) {

		}

		String paramString = "";
		// An empty userId leaves out the username field. For example, file p.jpg gives
		// ?type=upload&filename=p.jpg, and with user u1 it gives
		// ?type=upload&username=u1&filename=p.jpg.
		if(TextUtils.isEmpty(userId)) {
			paramString = String.format("?type=upload&filename=%s", filename);
		} else {
			paramString = String.format("?type=upload&username=%s&filename=%s", userId, filename);
		}


		if(!TextUtils.isEmpty(paramString)) {
			url = requestUrl + paramString;
		} else {
			url = requestUrl;
		}


		// Each UploadPhotoRequest owns one HttpUploadRequest, which every request call reuses.
		uploadRequest = new HttpUploadRequest(url, filePath);
		uploadRequest.addHeader("token", token);
		DebugLog.debug("上传图片" + url);

	}

	public void request(UploadPhotoCallback callback) {
		// false turns progress off, since handleProgress here does nothing.
		uploadRequest.request(new HttpHandler(callback), false);
	}

	public void requestAsync(UploadPhotoCallback callback) {
		uploadRequest.requestAsync(new HttpHandler(callback), false);
	}



	/**
	 * There is no progress callback because these uploads run with progress off.
	 */
	public interface UploadPhotoCallback {
		public void onSuccess(final UploadPhotoRequest request, final String pictureFileId, final String thumbFileId);
		public void onFailed(final UploadPhotoRequest request, final int errorCode);
		public void onCancelled(final UploadPhotoRequest request);
	}

	private class HttpHandler implements ResponseHandler {

		public UploadPhotoCallback callback;

		public HttpHandler(UploadPhotoCallback callback) {
			this.callback = callback;
		}

		@Override
		public void handleResponse(HttpResponse response) throws IOException {
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode == STATUS_OK) {
				// 取地址
				String pictureId = "";
				// 大的图片
				Header largeurlHeader = response.getFirstHeader("largeurl");
				// A missing header leaves the id empty, and the check below then fails the upload.
				if(largeurlHeader != null) {
					String fileId = largeurlHeader.getValue();

					// 提取出fileId
					pictureId = FileIdParser.extractFileId(fileId);

				}

				// 缩略图
				String thumbId = "";
				Header smallurlHeader = response.getFirstHeader("smallurl");
				if(smallurlHeader != null) {
					String fileId = smallurlHeader.getValue();

					// 提取出fileId
					thumbId = FileIdParser.extractFileId(fileId);

				}


				DebugLog.debug(String.format("上传文件完成 : picture(%s) thumb(%s), url = %s", pictureId,  thumbId, url));
				// 测试
				DebugLog.debug("pictureFileId:" + pictureId);
				DebugLog.debug("thumbFileId:" + thumbId);


				if(callback != null) {
					// Both ids are required. A single missing or unparsable header gives
					// ERROR_UNKNOW even though the status was 200.
					if(TextUtils.isEmpty(pictureId)
							|| TextUtils.isEmpty(thumbId)
							) {
						callback.onFailed(UploadPhotoRequest.this, ERROR_UNKNOW);
					} else {
						callback.onSuccess(UploadPhotoRequest.this, pictureId, thumbId);
					}
				}
			} else {

				// Any non-200 status, such as a redirect or server error, is reported as
				// ERROR_NET_EXCEPTION.
				DebugLog.error(String.format("上传文件失败 : status = %s, url = %s", statusCode, url));

				if(callback != null) {
					callback.onFailed(UploadPhotoRequest.this, ERROR_NET_EXCEPTION);
				}
			}
		}

		@Override
		public void handleProgress(long totalBytes, long fileSize) {
		}

		public void handleInterrupted() {
			if(callback != null) {
				callback.onCancelled(UploadPhotoRequest.this);
			}
		}
		
		@Override
		public void handleException(Exception exception) {
			// A missing file is detected before sending and gets its own code; every other
			// exception counts as a network failure.
			if(callback != null) {
				if(exception instanceof FileNotFoundException) {
					callback.onFailed(UploadPhotoRequest.this, ERROR_FILE_NOT_EXIST);
				} else {
					callback.onFailed(UploadPhotoRequest.this, ERROR_NET_EXCEPTION);
				}
			}
		}
	}

}
