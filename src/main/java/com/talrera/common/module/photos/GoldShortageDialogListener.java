/*
 * Cancel callback for the gold shortage dialog: when DialogUtils reports the cancel event, it
 * starts MineGoldsActivity from the big-show activity's context.
 */
package com.talrera.common.module.photos;

import android.content.Intent;

import com.talrera.common.module.gold.MineGoldsActivity;
import com.talrera.common.utils.dialog.DialogUtils;

class GoldShortageDialogListener implements DialogUtils.CancelCallback {
    final SecrectPhotosBigShowActivity activity;

    GoldShortageDialogListener(final SecrectPhotosBigShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(activity.context, MineGoldsActivity.class);
        activity.context.startActivity(intent);
    }
}
