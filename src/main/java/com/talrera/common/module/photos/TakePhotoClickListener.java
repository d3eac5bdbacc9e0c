/*
 * On click, shows the shared PhotoLogic take-photo dialog for PictureShowActivity with false as
 * its flag, and a TakePhotoDialogCallback that writes the results back to the activity.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.common.utils.tools.Singletons;

class TakePhotoClickListener implements View.OnClickListener {
    final PictureShowActivity activity;

    TakePhotoClickListener(final PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoLogic photoLogic = Singletons.getInstance(PhotoLogic.class);
        photoLogic.showTakePhotoDialog(activity, false, new TakePhotoDialogCallback(this));
    }
}
