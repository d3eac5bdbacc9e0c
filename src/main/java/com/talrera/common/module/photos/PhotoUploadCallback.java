/*
 * Finishes an upload started from MinePhotoActivity. The loading indicator is hidden in both
 * outcomes; on success the new thumb is appended to photoThumbs and then passed to uploadPhotos,
 * and an error leaves the list unchanged.
 */
package com.talrera.common.module.photos;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;

class PhotoUploadCallback implements FileUploadManager.UploadCallback {
    final MinePhotoActivity activity;

    PhotoUploadCallback(final MinePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImgThumbBean imgThumbBean) {
        activity.hideLoading();
        activity.photoThumbs.add(imgThumbBean);
        activity.uploadPhotos(imgThumbBean);
    }

    @Override
    public void onError(int resId) {
        activity.hideLoading();
    }
}
