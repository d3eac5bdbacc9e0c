/*
 * Sends one local file as the raw body of an HTTP POST and passes the response, progress or an
 * exception to a ResponseHandler. request() blocks the caller, while requestAsync() runs the same
 * call on an UploadThread. The post and client are kept in volatile fields so that cancel() on
 * another thread can abort an execute() that is blocked. totalBytes is filled in before sending,
 * and HttpProgressListener reads it as the file size.
 */
package com.talrera.common.utils.nets;

import android.net.Uri;
import android.net.http.AndroidHttpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

import com.talrera.common.utils.android.AndroidFileUtils;

public class HttpUploadRequest {

	public static final String TAG = HttpUploadRequest.class.getSimpleName();


	private String url;
	private String filePath;

	/**
	 * Package-visible so HttpProgressListener can read it; it stays zero until request() measures
	 * the file.
	 */
	long totalBytes = 0;

	private volatile AndroidHttpClient httpClient;
	private volatile HttpPost httpPost;


	private ParamList parameters = null;
	private ParamList headers = null;

	/**
	 * Set once by cancel(). request() checks it only after building the post, so a cancel made
	 * earlier ends the call there without any handler call.
	 */
	private volatile boolean cancelled = false;

	public HttpUploadRequest(String url, String filePath) {

		this.url = url;
		this.filePath = filePath;

	}

	public void addHeader(String key, String value) {

		if(headers == null) {
			headers = new ParamList();
		}

		headers.add(key, value);

	}

	public void addParameter(String key, String value) {

		if(parameters == null) {
			parameters = new ParamList();
		}

		parameters.add(key, value);

	}


	public void request(ResponseHandler handler) {
		request(handler, true);
	}

	public void request(ResponseHandler handler, boolean withProgress) {
		// A missing file is reported as FileNotFoundException before anything is built or sent.
		if(!new File(filePath).exists()) {
			if(handler != null) {
				handler.handleException(new FileNotFoundException());
			}
			return;
		}

		HttpProgressListener progressListener = null;
		if(withProgress) {
			progressListener = new HttpProgressListener(this, handler);
		}

		// Get the file length
		totalBytes = AndroidFileUtils.getFileLength(filePath);


		// The body is the file, so the form parameters go in the query string.
		String requestUrl = url;
		if(parameters != null) {
			for(int i = 0; i < parameters.size(); i++) {
				requestUrl += (requestUrl.indexOf('?') < 0 ? "?" : "&") + Uri.encode(parameters.getNameAt(i))
						+ "=" + Uri.encode(parameters.getValueAt(i));
			}
		}
		httpPost = new HttpPost(requestUrl);
		if(cancelled) {
			return;
		}

		// Local File to Upload
		ProgressFileEntity fileEntity = new ProgressFileEntity(new File(filePath), "", progressListener);
		httpPost.setEntity(fileEntity);
		if(headers != null) {
			for(int i = 0; i < headers.size(); i++) {
				String key = headers.getNameAt(i);
				String value = headers.getValueAt(i);
				// setHeader replaces an earlier header of the same name, so a repeated key keeps
				// its last value.
				httpPost.setHeader(key, value);
			}
		}

		httpClient = AndroidHttpClient.newInstance("");
		try {
			HttpResponse response = httpClient.execute(httpPost);
			if(handler != null) {
				handler.handleResponse(response);
			}
		} catch (IOException e) {
			if(handler != null) {
				handler.handleException(e);
			}
		} finally {

			// Closing the client here releases it after both success and failure.
			if (httpClient != null) {
				httpClient.close();
			}

		}
	}

	public void requestAsync(ResponseHandler handler) {
		requestAsync(handler, true);
	}

	public void requestAsync(ResponseHandler handler, boolean withProgress) {
		UploadThread uploadThread = new UploadThread(this, handler, withProgress);
		uploadThread.start();
	}


	public void cancel() {

		if(cancelled) {
			return ;
		}
		cancelled = true;

		if(httpPost != null) {
			httpPost.abort();
		}

		if(httpClient != null) {
			httpClient.close();
		}

	}

}
