/*
 * For a VIP viewer, a click sets vauth's unlock to 0 and rebuilds the pager so the change shows at
 * once; any other viewer is sent to VipActivity instead.
 */
package com.talrera.common.module.photos;

import android.view.View;

import com.talrera.common.module.vip.VipActivity;

class PhotoVipUnlockClickListener implements View.OnClickListener {
    final PictureOtherShowActivity activity;

    PhotoVipUnlockClickListener(final PictureOtherShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isVip) {
            activity.vauth.setUnlock(0);
            activity.setupViewPager();
        } else {
            activity.openActivity(VipActivity.class);
        }
    }
}
