/*
 * Dialog button handler that starts the camera through PhotoLogic, which first reports the output
 * file, and then closes the photo dialog.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class TakePhotoClickListener implements View.OnClickListener {
    final PhotoLogic logic;
    private final DialogPlus plus;

    TakePhotoClickListener(PhotoLogic photologic, DialogPlus dialogplus) {
        logic = photologic;
        plus = dialogplus;
    }

    @Override
    public void onClick(View view) {
        logic.takePhoto();
        plus.dismiss();
    }
}
