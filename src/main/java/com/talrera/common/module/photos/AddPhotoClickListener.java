/*
 * Lets any view open the add-photo dialog of the MinePhotoActivity passed in at construction; the
 * clicked view is not read.
 */
package com.talrera.common.module.photos;

import android.view.View;

/**
 * Forwards every click to the activity's showPhotoDialog.
 */
class AddPhotoClickListener implements View.OnClickListener {
    final MinePhotoActivity activity;

    AddPhotoClickListener(final MinePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoDialog();
    }
}
