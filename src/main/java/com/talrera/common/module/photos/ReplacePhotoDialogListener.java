/*
 * Handles the button choice of a photo dialog, and any index other than NormalDialog.RIGHT_ONCLICK
 * is ignored. On the right button it first stores position as the activity's currentIndex, then
 * shows PhotoLogic's take-photo sheet with an EditPhotoClickListener bound to the same activity.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.NormalDialog;
import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.utils.ServiceLocator;

import java.io.File;

class ReplacePhotoDialogListener implements PhotoLogic.PhotoActionListener {
    final PictureOtherShowActivity activity;
    private final int position;

    ReplacePhotoDialogListener(final PictureOtherShowActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(int index, View view) {
        // The replace button opens the photo sheet for the photo at position.
        if (index == NormalDialog.RIGHT_ONCLICK) {
            activity.currentIndex = position;
            ServiceLocator.get(PhotoLogic.class).showTakePhotoDialog(activity, false,
                    new EditPhotoClickListener(activity));
        }
    }

    /**
     * Left empty because no photo is taken through this listener; only button choices reach it.
     */
    @Override
    public void onPhotoTaken(File pic) {
    }
}
