/*
 * Left-button handler for NormalDialog: closes the dialog, then reports lEFT_ONCLICK (0) with the
 * clicked view to the listener if one was given.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final NormalDialog dialog;
    private final PhotoLogic.PhotoActionListener callback;

    ConfirmClickListener(
            NormalDialog normaldialog,
            PhotoLogic.PhotoActionListener callback) {
        dialog = normaldialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null)
            callback.onItemSelected(NormalDialog.lEFT_ONCLICK, view);
    }
}
