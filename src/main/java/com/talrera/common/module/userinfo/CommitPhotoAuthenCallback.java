/*
 * Ends the commit of a photo authentication. The loading dialog is dismissed in both outcomes, but
 * only success saves the photos and shows the tip.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.setting.UserConfigManeger;
import com.talrera.common.module.userinfo.bean.AuthenStatusNotify;
import com.talrera.common.utils.ServiceLocator;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

/**
 * Once the server has taken the authentication, the two photos are kept for the next visit and
 * the submitted tip is shown.
 */
class CommitPhotoAuthenCallback implements ResultCallback<AuthenStatusNotify> {
    final AuthenOnePhotoActivity activity;

    CommitPhotoAuthenCallback(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AuthenStatusNotify result) {
        // Dismissed first, so the loading dialog is gone before the tip dialog opens.
        activity.dismissLoadingDialog();
        // Both thumb beans are saved together through UserConfigManeger.
        ServiceLocator.get(UserConfigManeger.class).saveAuthenPhotos(activity.uploadedPhotoThumb,
                activity.authenPhotoThumb);
        // authenPhotoUrl takes the thumbnail URL of the chosen photo, not its full-size imgUrl.
        activity.authenPhotoUrl = activity.authenPhotoThumb.getImgThumb();
        activity.showSubmitTipsDialog();
    }

    @Override
    public void onError(XMPPError error) {
        activity.dismissLoadingDialog();
        activity.showToast(R.string.commite_fail);
    }
}
