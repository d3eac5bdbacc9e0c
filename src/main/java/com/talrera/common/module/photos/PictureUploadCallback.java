/*
 * Swaps the photo at currentIndex for the freshly uploaded thumb and commits the list; on error
 * only the loading indicator is hidden.
 */
package com.talrera.common.module.photos;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;

class PictureUploadCallback implements FileUploadManager.UploadCallback {

    final PictureShowActivity activity;

    PictureUploadCallback(final PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImgThumbBean imgThumbBean) {
        activity.hideLoading();
        // Removing and then adding at the same index keeps order and size: in a list of 3 at index
        // 1, the new thumb becomes the second item.
        activity.imgThumbs.remove(activity.currentIndex);
        activity.imgThumbs.add(activity.currentIndex, imgThumbBean);
        activity.commitPhotos2();
    }

    @Override
    public void onError(int resId) {
        activity.hideLoading();

    }
}
