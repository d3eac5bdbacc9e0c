package com.talrera.common.module.userinfo;

import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.reliao.R;

/**
 * The selfie of step one is uploaded: its urls are kept for the submit and step one is done.
 */
class UploadFileCallback implements FileUploadManager.UploadCallback {
    final AuthenOnePhotoActivity activity;

    UploadFileCallback(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImgThumbBean imgThumbBean) {
        activity.dismissLoadingDialog();
        activity.uploadedPhotoThumb = imgThumbBean;
        activity.stepOneDone = true;
        activity.updateSubmitButton(true);
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        activity.showToast(R.string.commite_fail);
    }
}
