/*
 * Opens the private photo wall with the profile owner's jid and the activity's privatePhotos list.
 * It does so only when the vcard reports at least one private photo; a null or empty list makes
 * the tap do nothing.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;

import com.talrera.common.module.photos.SecrectPhotoActivity;

class PrivatePhotosClickListener implements View.OnClickListener {

    final VcardActivity activity;

    PrivatePhotosClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 进入私照墙
        if (activity.vcard.getPrivatephotos() != null && activity.vcard.getPrivatephotos().size() > 0) {
            Intent intent = new Intent(activity, SecrectPhotoActivity.class);
            intent.putExtra("user_id", activity.vcard.getJid());
            intent.putExtra("user_photos_list",
                    activity.privatePhotos);
            activity.startActivity(intent);
        }
    }
}
