package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.NormalDialog;
import com.talrera.common.module.photos.business.PhotoLogic;

import java.io.File;

class DeletePhotoDialogListener implements PhotoLogic.PhotoActionListener {
    final PictureOtherShowActivity activity;

    DeletePhotoDialogListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, View view) {
        if (index == NormalDialog.RIGHT_ONCLICK) {
            // A deleted verification photo takes its verification mark with it.
            if (activity.isAuthenPhoto) {
                activity.vauth = null;
            }
            // The index steps back one, but stays at 0 while photos remain; -1 closes the viewer.
            activity.imgThumbList.remove(activity.currentIndex);
            activity.currentIndex--;
            if (activity.currentIndex == -1 && activity.imgThumbList.size() > 0) {
                activity.currentIndex++;
            }
            activity.commitPhotos2();
        }
    }

    @Override
    public void onPhotoTaken(File pic) {
    }
}
