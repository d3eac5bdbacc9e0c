/*
 * Dialog callback that takes the photo viewer to the gold screen. The viewer does not finish here,
 * so it stays underneath the gold screen.
 */
package com.talrera.common.module.photos;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils;

class PhotoChargeDialogListener implements DialogUtils.CancelCallback {
    final PictureOtherShowActivity activity;

    PhotoChargeDialogListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // The charge button of the not-enough-gold dialog opens MineGoldsActivity.
        activity.startActivity(new Intent(activity, MineGoldsActivity.class));
    }
}
