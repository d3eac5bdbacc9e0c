/*
 * Opens SecrectPhotosBigShowActivity on the tapped private photo. It passes the activity's
 * privatePhotos list, the tap position as the start index, the boolean returned by the activity's
 * initViews as the VIP flag, and userId, all under the big-show activity's own extra keys.
 */
package com.talrera.common.module.photos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.reliao.R;

class SecrectPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final SecrectPhotoActivity activity;

    SecrectPhotoItemClickListener(final SecrectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SecrectPhotosBigShowActivity.class);
        intent.putExtra(SecrectPhotosBigShowActivity.PIC_IMGTHUMBEAN_LIST, activity.privatePhotos);
        intent.putExtra(SecrectPhotosBigShowActivity.PIC_CURRENT_INDEX, position);
        intent.putExtra(SecrectPhotosBigShowActivity.USER_VIP, activity.initViews());
        intent.putExtra(SecrectPhotosBigShowActivity.USER_ID, activity.userId);
        activity.startActivity(intent);
        // The zoom transition is set just after startActivity so it applies to this launch.
        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
