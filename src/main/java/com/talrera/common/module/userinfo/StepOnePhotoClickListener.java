package com.talrera.common.module.userinfo;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.utils.ServiceLocator;

import java.io.File;

/**
 * Step one: take a selfie or choose one from the album (results 100 and 101 in the activity).
 */
class StepOnePhotoClickListener implements View.OnClickListener, PhotoLogic.PhotoActionListener {
    final AuthenOnePhotoActivity activity;

    StepOnePhotoClickListener(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.get(PhotoLogic.class).showTakePhotoDialog(activity, true, this);
    }

    @Override
    public void onPhotoTaken(File imageFile) {
        // The camera writes here; result 100 uploads this file.
        activity.photoFile = imageFile;
    }

    @Override
    public void onItemSelected(int code, View v) {
    }
}
