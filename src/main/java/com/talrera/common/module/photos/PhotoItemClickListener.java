/*
 * Routes taps in the MinePhotoActivity photo grid. The last cell opens the add-photo dialog, and
 * every other cell opens PictureShowActivity on the tapped photo, passing the full thumb list and
 * the photo type.
 */
package com.talrera.common.module.photos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.reliao.R;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final MinePhotoActivity activity;

    PhotoItemClickListener(final MinePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The last cell calls showPhotoDialog instead of opening a photo. Every other position opens
        // PictureShowActivity at that index.
        if (position == adapterView.getCount() - 1) {
            activity.showPhotoDialog();
        } else {
            Intent intent = new Intent(activity.context, PictureShowActivity.class);
            // The whole photoThumbs list travels with the start position, so with 4 thumbs plus
            // the add cell, tapping position 2 opens the third photo.
            intent.putExtra("pic_imgthumbean_list", activity.photoThumbs);
            intent.putExtra("pic_current_index", position);
            intent.putExtra("pic_show_type", activity.photosType);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }
}
