/*
 * Forwards photo upload results to its BaseXMPPActivity: success goes to onPhotoUploaded with
 * originalUrl and miniUrl, failure to onPhotoUploadResult with the status code, and cancellation
 * is ignored.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.utils.nets.UploadPhotoRequest;

class UploadCallback implements UploadPhotoRequest.UploadPhotoCallback {
    final BaseXMPPActivity activity;

    UploadCallback(BaseXMPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UploadPhotoRequest request, String originalUrl, String miniUrl) {
        activity.onPhotoUploaded(request, originalUrl, miniUrl);
    }

    @Override
    public void onFailed(UploadPhotoRequest request, int statusCode) {
        activity.onPhotoUploadResult(request, statusCode);

    }

    @Override
    public void onCancelled(UploadPhotoRequest request) {
        // default do nothing
    }
}
