package com.talrera.common.module.photos;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;

class OtherPhotoUploadCallback implements FileUploadManager.UploadCallback {
    final PictureOtherShowActivity activity;

    OtherPhotoUploadCallback(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImgThumbBean imgThumbBean) {
        activity.dismissLoadingDialog();
        // Replaces the photo at currentIndex in place, then commits the whole list.
        activity.imgThumbList.remove(activity.currentIndex);
        activity.imgThumbList.add(activity.currentIndex, imgThumbBean);
        activity.commitPhotos2();
    }

    @Override
    public void onError(int resId) {
        // On failure the old photo stays in the list.
        activity.dismissLoadingDialog();
    }
}
