/*
 * Dialog button handler that opens the system image picker through PhotoLogic and then closes the
 * photo dialog.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class AlbumClickListener implements View.OnClickListener {
    final PhotoLogic logic;
    private final DialogPlus plus;

    AlbumClickListener(PhotoLogic photologic, DialogPlus dialogplus) {
        logic = photologic;
        plus = dialogplus;
    }

    @Override
    public void onClick(View view) {
        logic.pickFromAlbum();
        plus.dismiss();
    }
}
