/*
 * Right-button handler for NormalDialog: closes the dialog, then reports RIGHT_ONCLICK (1) with
 * the clicked view to the listener.
 */
package com.talrera.common.module.photos.business;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final NormalDialog dialog;
    private final PhotoLogic.PhotoActionListener callback;

    CancelClickListener(
            NormalDialog normaldialog,
            PhotoLogic.PhotoActionListener callback) {
        dialog = normaldialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // With a null listener the click only closes the dialog.
        if (callback != null)
            callback.onItemSelected(NormalDialog.RIGHT_ONCLICK, view);
    }
}
