package com.talrera.common.module.userinfo;

import com.talrera.common.utils.dialog.DialogUtils;

/**
 * Closes the page once the user has read the submitted tip.
 */
class SubmitTipsCallback implements DialogUtils.OneButtonCallback {
    final AuthenOnePhotoActivity activity;

    SubmitTipsCallback(AuthenOnePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
