/*
 * Cancel button handler for the photo dialog: it only closes the dialog, with no callback.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

class DismissClickListener implements View.OnClickListener {
    final PhotoLogic logic;
    private final DialogPlus plus;

    DismissClickListener(PhotoLogic photologic, DialogPlus dialogplus) {
        logic = photologic;
        plus = dialogplus;
    }

    @Override
    public void onClick(View view) {
        plus.dismiss();
    }
}
