/*
 * Runnable that sends MinePhotoActivity's editVcard to UserInfoLogic.motifyVcard, with
 * VcardUpdateCallback handling the reply; a missing network is caught and reported as a toast
 * instead of being thrown on.
 */
package com.talrera.common.module.photos;

import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

class VcardUploadTask implements Runnable {
    final MinePhotoActivity activity;

    VcardUploadTask(final MinePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Singletons.getInstance(UserInfoLogic.class).motifyVcard(activity.editVcard, new VcardUpdateCallback(this));
        } catch (NoNetworkException e) {
            // show error
            activity.showToast(R.string.no_network);
            e.printStackTrace();
        }
    }
}
