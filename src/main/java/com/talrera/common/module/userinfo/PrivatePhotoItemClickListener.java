/*
 * Opens the full-size viewer for a tapped private photo. It passes the whole photo list, the
 * tapped position as the start index, the VIP flag from isVip, and the profile owner's jid.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.photos.SecrectPhotosBigShowActivity;
import com.talrera.reliao.R;

class PrivatePhotoItemClickListener implements AdapterView.OnItemClickListener {

    final VcardActivity activity;

    PrivatePhotoItemClickListener(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity,
                SecrectPhotosBigShowActivity.class);
        intent.putExtra("pic_imgthumbean_list", activity.privatePhotos);
        // The adapter position is used as the index into privatePhotos, so the list order must
        // match the grid's row order.
        intent.putExtra("pic_current_index", position);
        intent.putExtra("user_vip", activity.isVip());
        intent.putExtra("user_id", activity.vcard.getJid());
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity to replace the default transition
        // with the zoom pair.
        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
