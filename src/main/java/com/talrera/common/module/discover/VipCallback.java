/*
 * Starts VipOpenActivity, using the filter activity as the Intent's context. The prompt's
 * CancelCallback.onCancel hook is what fires it.
 */
package com.talrera.common.module.discover;

import android.content.Intent;

import com.talrera.common.module.vip.VipOpenActivity;
import com.talrera.common.utils.dialog.DialogUtils;

/**
 * The filter's VIP prompt: its "open" button opens VipOpenActivity.
 */
class VipCallback implements DialogUtils.CancelCallback {
    final FilterActivity activity;

    VipCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.startActivity(new Intent(activity, VipOpenActivity.class));
    }
}
