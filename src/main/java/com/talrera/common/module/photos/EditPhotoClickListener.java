package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.utils.ServiceLocator;

import java.io.File;

/**
 * The edit icon on one's own photos. The verification photo first asks whether to replace it;
 * any other photo opens the camera / album / delete sheet straight away.
 */
class EditPhotoClickListener implements View.OnClickListener, PhotoLogic.PhotoActionListener {
    final PictureOtherShowActivity activity;

    EditPhotoClickListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isCurrentPhotoAuthen(activity.currentIndex)) {
            activity.showReplacePhotoDialog(activity.currentIndex);
        } else {
            ServiceLocator.get(PhotoLogic.class).showTakePhotoDialog(activity, false, this);
        }
    }

    @Override
    public void onItemSelected(int index, View view) {
        // Entry 3 of the sheet is delete.
        if (index == 3) {
            activity.showDeletePhotoDialog();
        }
    }

    @Override
    public void onPhotoTaken(File pic) {
        // Uploaded from onActivityResult once the camera returns.
        activity.tempFile = pic;
    }
}
