/*
 * Closes the photo viewer when a pager page is clicked, finishing the adapter's activity with a
 * zoom-out transition.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.reliao.R;

class CloseClickListener implements android.view.View.OnClickListener {
    final SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter owner;

    CloseClickListener(SecrectPhotosBigShowActivity.SecrectPhotosPagerAdapter secrectphotospageradapter) {
        owner = secrectphotospageradapter;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
        // Called right after finish so the zoom animations replace the default exit transition.
        owner.activity.overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }
}
