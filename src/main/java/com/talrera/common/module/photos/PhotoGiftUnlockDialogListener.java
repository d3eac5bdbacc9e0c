/*
 * Handles the buttons of the gift unlock dialog in the photo viewer. Only the present button acts.
 * It compares the locally cached gold with the gift's price, then either sends the gift or opens
 * the no-gold dialog.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.reliao.R;

class PhotoGiftUnlockDialogListener implements OnClickListener {
    final PictureOtherShowActivity activity;
    private final GiftUnlockResults results;
    private final ImgThumbBean imgThumb;

    PhotoGiftUnlockDialogListener(final PictureOtherShowActivity activity, final GiftUnlockResults results,
            final ImgThumbBean imgThumb) {
        this.activity = activity;
        this.results = results;
        this.imgThumb = imgThumb;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Every click dismisses the dialog; only the present button acts, once it is gone.
        dialog.dismiss();
        if (view.getId() == R.id.btn_presented) {
            // Read from the cached vcard, which VcardReloadCallback replaces after a charge. The
            // server can still refuse a send with 822, which PhotoSendGiftCallback handles.
            int gold = TalreraApplication.getLocalTalrera().getVcard().getGold();
            // Sends only when the cached gold covers the price.
            if (gold >= Integer.valueOf(results.getGift().getPrice())) {
                // With 50 cached gold and a price of 30 the gift is sent; with 20 gold the no-gold
                // dialog opens. An equal amount counts as enough.
                activity.sendGiftUnlock(imgThumb, results.getGift());
            } else {
                activity.showNoGoldDialog();
            }
        }
    }
}
