/*
 * Background task that loads a locked private photo's small picture into the row image that
 * SecrectPhotosAdapter was binding when the task was built.
 */
package com.talrera.common.module.photos.adapter;

import android.widget.ImageView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.xmpp.utils.XMPPUtils;

class PrivatePhotoLoadTask implements Runnable {
    final SecrectPhotosAdapter owner;
    private final PrivatePhoto photo;
    /**
     * 创建任务时条目的ImageView，异步执行时holder可能已指向其它条目
     */
    private final ImageView imageView;

    PrivatePhotoLoadTask(SecrectPhotosAdapter owner, PrivatePhoto photo) {
        this.owner = owner;
        this.photo = photo;
        // Must be constructed inside getView right after the adapter sets holder, since this
        // shared field is read only once, here.
        imageView = owner.holder.thumbImage;
    }

    @Override
    public void run() {
        TalreraApplication.instances.getImageWorker().loadImage(XMPPUtils.getdownloadUrl(photo.getSmall_pic()),
        imageView, true);
    }
}
