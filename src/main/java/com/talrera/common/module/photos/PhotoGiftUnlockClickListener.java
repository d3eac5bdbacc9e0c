/*
 * Handles a tap on a locked photo. It asks DiscoverService which gift unlocks the photo, using the
 * thumb path as the key, and passes the reply to a new PhotoGiftUnlockCallback for the same thumb.
 * No progress is shown, and a missing network only produces a toast.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

/**
 * Asks which gift unlocks the photo, keyed by its thumb.
 */
class PhotoGiftUnlockClickListener implements View.OnClickListener {
    final PictureOtherShowActivity activity;
    private final ImgThumbBean imgThumb;

    PhotoGiftUnlockClickListener(final PictureOtherShowActivity activity, final ImgThumbBean imgThumb) {
        this.activity = activity;
        this.imgThumb = imgThumb;
    }

    @Override
    public void onClick(View view) {
        try {
            // A new callback is made for each tap and carries the thumb. Each reply therefore
            // opens the dialog for the photo that was tapped, even if the pager has moved on
            // since.
            ServiceLocator.get(DiscoverService.class).queryGiftUnlock(imgThumb.getImgThumb(),
                    new PhotoGiftUnlockCallback(activity, imgThumb));
        } catch (NoNetworkException e) {
            activity.showToast(R.string.no_network);
        }
    }
}
