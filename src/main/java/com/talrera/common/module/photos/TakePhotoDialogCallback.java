/*
 * Receives the results of PictureShowActivity's take-photo dialog. Menu index 3 opens the delete
 * dialog and other indexes do nothing, while a taken photo file is stored in the activity's
 * captureFile.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;

import java.io.File;

class TakePhotoDialogCallback implements PhotoLogic.PhotoActionListener {
    final TakePhotoClickListener takePhotoListener;

    TakePhotoDialogCallback(final TakePhotoClickListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public void onItemSelected(int index, View view) {
        switch (index) {
            case 3:
                takePhotoListener.activity.showDeleteDialog();
                break;
        }
    }

    @Override
    public void onPhotoTaken(File Pic) {
        takePhotoListener.activity.captureFile = Pic;
    }
}
