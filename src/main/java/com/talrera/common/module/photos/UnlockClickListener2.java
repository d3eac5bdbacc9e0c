/*
 * Handles the unlock button on a private photo page. A VIP user gets the large picture loaded, the
 * photo marked unlocked and the change broadcast; anyone else is sent to the VIP screen. The
 * adapter's activity supplies the VIP flag, the photo list and the event object.
 */
package com.talrera.common.module.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.module.vip.VipActivity;
import com.talrera.common.utils.tools.TaskExecutor;

class UnlockClickListener2 implements android.view.View.OnClickListener {
    final SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter owner;
    private final PrivatePhoto photo;
    private final TextView topTip;
    private final TextView bottomTip;
    private final ImageView thumbView;

    UnlockClickListener2(SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter owner,
    PrivatePhoto photo, TextView topTip, TextView bottomTip, ImageView thumbView) {
        this.owner = owner;
        this.photo = photo;
        this.topTip = topTip;
        this.bottomTip = bottomTip;
        this.thumbView = thumbView;
    }

    @Override
    public void onClick(View view) {

        if (owner.activity.isVip) {
            // The load is handed to the executor keyed by the viewer activity's class name rather
            // than run inside the click handler.
            TaskExecutor.getInstance(SecrectPhotosBigShowActivity.class.getName()).submit(
            new LoadImageTask(this, photo, thumbView));
            // Unlock value 0 is what SecrectPhotosAdapter treats as unlocked, showing the small
            // picture directly instead of queuing a PrivatePhotoLoadTask.
            photo.setUnlock(0);
            // Both tips are hidden once the photo is unlocked.
            topTip.setVisibility(View.GONE);
            bottomTip.setVisibility(View.GONE);
            // The event carries the activity's whole photo list, set after the flag change, and is
            // posted for any EventBus subscriber.
            owner.activity.photoEvent.setPhotos(owner.activity.photos);
            EventBus.getDefault().post(owner.activity.photoEvent);
        } else {
            owner.activity.openActivity(VipActivity.class);
        }
    }
}
