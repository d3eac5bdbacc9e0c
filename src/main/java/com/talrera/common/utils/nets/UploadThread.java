/*
 * Background thread that runs one blocking HttpUploadRequest.request, so every handler callback
 * arrives on this thread rather than on the caller's.
 */
package com.talrera.common.utils.nets;

class UploadThread extends Thread {

	final HttpUploadRequest uploadRequest;
	private final ResponseHandler handler;
	private final boolean withProgress;

    UploadThread(HttpUploadRequest uploadRequest, ResponseHandler handler, boolean withProgress) {
    	this.uploadRequest = uploadRequest;
    	this.handler = handler;
    	this.withProgress = withProgress;
    }

	@Override
	public void run() {
		uploadRequest.request(handler, withProgress);
	}
}
