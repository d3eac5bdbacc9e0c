/*
 * Turns byte counts from the upload entity into handler progress calls, pairing each running count
 * with the request's measured file length.
 */
package com.talrera.common.utils.nets;

class HttpProgressListener implements ProgressFileEntity.ProgressListener {

	final HttpUploadRequest uploadRequest;
	private final ResponseHandler handler;

	HttpProgressListener(HttpUploadRequest uploadRequest, ResponseHandler handler) {
		this.uploadRequest = uploadRequest;
		this.handler = handler;
	}

	@Override
	public void onProgress(long totalBytes) {
		// With no handler, progress is dropped.
		if(handler != null) {
			handler.handleProgress(totalBytes, uploadRequest.totalBytes);
		}
	}
}
