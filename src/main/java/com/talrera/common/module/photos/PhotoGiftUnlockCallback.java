/*
 * Handles the reply to the photo gift unlock query. A non-null reply opens the gift dialog for the
 * same thumb that was queried. Error 602 sets the verification record to the unlocked value and
 * rebuilds the pages.
 */
package com.talrera.common.module.photos;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.xmpp.packet.XMPPError;

class PhotoGiftUnlockCallback implements ResultCallback<GiftUnlockResults> {
    final PictureOtherShowActivity activity;
    private final ImgThumbBean imgThumb;

    PhotoGiftUnlockCallback(final PictureOtherShowActivity activity, final ImgThumbBean imgThumb) {
        this.activity = activity;
        this.imgThumb = imgThumb;
    }

    @Override
    public void onSuccess(GiftUnlockResults results) {
        if (results != null) {
            activity.showGiftUnlockDialog(imgThumb, results);
        }
    }

    @Override
    public void onError(XMPPError error) {
        // Error 602 means the photo is already unlocked.
        if (error.getCode() == 602) {
            // Sets the same value that PhotoSendGiftCallback sets after a gift succeeds. vauth is
            // used without a null check, so it has to be set when 602 arrives.
            activity.vauth.setUnlock(0);
            activity.setupViewPager();
        }
    }
}
