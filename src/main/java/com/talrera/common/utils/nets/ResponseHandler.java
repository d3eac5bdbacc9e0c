/*
 * Callbacks used by an upload: the HTTP response, progress as bytes sent against file size, and
 * failures.
 */
package com.talrera.common.utils.nets;

import java.io.IOException;

import org.apache.http.HttpResponse;

public interface ResponseHandler {

	public void handleResponse(HttpResponse response) throws IOException;
	public void handleProgress(long totalBytes, long fileSize);
	public void handleException(Exception exception);
}
