/*
 * Delete button handler for the photo dialog: reports code 3, the delete choice among
 * PhotoActionListener's documented codes, then closes the dialog. No deletion happens here; only
 * the code is passed on.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DeleteClickListener implements View.OnClickListener {
    final PhotoLogic logic;
    private final PhotoLogic.PhotoActionListener callback;
    private final DialogPlus plus;

    DeleteClickListener(PhotoLogic photologic, PhotoLogic.PhotoActionListener photoactionlistener, DialogPlus dialogplus) {
        logic = photologic;
        callback = photoactionlistener;
        plus = dialogplus;
    }

    @Override
    public void onClick(View view) {
        if (callback != null)
            callback.onItemSelected(3, view);
        plus.dismiss();
    }
}
