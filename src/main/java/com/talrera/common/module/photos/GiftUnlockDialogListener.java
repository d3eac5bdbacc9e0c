/*
 * Handles clicks in the gift unlock dialog. Only the present button acts: it compares the local
 * vcard's gold with the gift price, then either sends the gift through the activity or posts
 * HideActionBarTask. Every click dismisses the dialog.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class GiftUnlockDialogListener implements OnClickListener {
    final GiftUnlockCallback unlockCallback;
    private final GiftUnlockResults results;
    private final PrivatePhoto photo;

    GiftUnlockDialogListener(final GiftUnlockCallback unlockCallback, final GiftUnlockResults results,
                final PrivatePhoto photo) {
        this.unlockCallback = unlockCallback;
        this.results = results;
        this.photo = photo;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.btn_presented) {
            int gold = TalreraApplication.getLocalTalrera().getVcard().getGold();
            // Equal gold is enough: with 50 gold and a price of 50 the gift is sent. A price that
            // is not numeric throws NumberFormatException here.
            if (gold >= Integer.valueOf(results.getGift().getPrice())) {
                unlockCallback.unlockListener.adapter.activity.sendGift(photo, results.getGift());
            } else {
                // Otherwise HideActionBarTask runs on the main thread 500 ms later, after this dialog is
                // dismissed.
                SecrectPhotosBigShowActivity.mainHandler.postDelayed(new HideActionBarTask(this), 500);
            }
        }
        // This runs after both branches and for clicks on any view, so the dialog closes even when
        // no gift was sent.
        dialog.dismiss();
    }
}
