/*
 * Background task that loads a private photo's large picture into a given ImageView through the
 * application's image worker; UnlockClickListener2 submits it once a VIP user unlocks the photo.
 */
package com.talrera.common.module.photos;

import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.xmpp.utils.XMPPUtils;

class LoadImageTask implements Runnable {
    final UnlockClickListener2 owner;
    private final PrivatePhoto photo;
    private final ImageView imageView;

    LoadImageTask(UnlockClickListener2 owner, PrivatePhoto photo, ImageView imageView) {
        this.owner = owner;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Builds the download URL from the large picture path, unlike the small picture that the
        // thumbnail list loads.
        TalreraApplication.instances.getImageWorker().loadImage(XMPPUtils.getdownloadUrl(photo.getLarge_pic()),
        imageView, false);
    }
}
