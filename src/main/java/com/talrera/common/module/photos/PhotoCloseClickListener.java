/*
 * Closes the photo viewer when the user taps, with a zoom-out animation.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.reliao.R;

class PhotoCloseClickListener implements View.OnClickListener {
    final PictureOtherShowActivity activity;

    PhotoCloseClickListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Android applies overridePendingTransition only when it is called right after finish, so
        // these two calls must stay in this order.
        activity.overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }
}
