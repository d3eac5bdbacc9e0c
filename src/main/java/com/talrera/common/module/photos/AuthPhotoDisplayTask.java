/*
 * A Runnable that shows a verification photo which is still locked. run loads the photo's full
 * image URL, not its thumb, through the application's shared image worker with the blur flag set
 * to true. The user sees only a blurred picture until an unlock redraws the page.
 */
package com.talrera.common.module.photos;

import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * Loads a still-locked verification photo blurred, on the main thread.
 */
class AuthPhotoDisplayTask implements Runnable {
    final PictureOtherShowActivity.PhotoPagerAdapter adapter;
    private final ImgThumbBean imgThumb;
    private final ImageView imageView;

    AuthPhotoDisplayTask(PictureOtherShowActivity.PhotoPagerAdapter adapter, ImgThumbBean imgThumb, ImageView imageView) {
        this.adapter = adapter;
        this.imgThumb = imgThumb;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The third argument true is what blurs the image; VipUnlockClickListener passes false to
        // show a picture plainly.
        TalreraApplication.instances.getImageWorker().loadImage(XMPPUtils.getdownloadUrl(imgThumb.getImgUrl()),
                imageView, true);
    }
}
