/*
 * Loads one private photo thumbnail on the adapter's executor. It passes the photo's download URL
 * and the target ImageView to the application's image worker.
 */
package com.talrera.common.module.userinfo.adapter;

import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PrivatePhotoLoadTask implements Runnable{

    final PrivatePhotoAdapter adapter;
    private final PrivatePhoto photo;
    private final ImageView image;

    PrivatePhotoLoadTask(PrivatePhotoAdapter adapter, PrivatePhoto item) {
        this.adapter = adapter;
        this.photo = item;
        // Captured now because the adapter's shared holder field is overwritten by the next
        // getView call.
        this.image = adapter.holder.image;
    }

    @Override
    public void run() {
        TalreraApplication.instances.getImageWorker()
                .loadImage(XMPPUtils.getdownloadUrl(this.photo.getSmall_pic()), this.image, true);
    }
}
