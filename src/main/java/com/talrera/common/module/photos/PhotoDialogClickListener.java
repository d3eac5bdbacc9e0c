package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class PhotoDialogClickListener implements OnClickListener {
    final MinePhotoActivity activity;

    PhotoDialogClickListener(final MinePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // The camera button calls takePhoto and the album button calls launchGallery. The
        // dialog is dismissed after any click, including on other views.
        switch (view.getId()) {
            case R.id.btn_take_photo:
                activity.takePhoto();
                break;
            case R.id.btn_get_by_album:
                activity.launchGallery();
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
