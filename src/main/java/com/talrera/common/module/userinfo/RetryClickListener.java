package com.talrera.common.module.userinfo;

import android.view.View;

/**
 * Retry button that rebuilds the edit screen by calling initViews again.
 */
class RetryClickListener implements View.OnClickListener {

    final VcardEditActivity activity;

    RetryClickListener(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initViews();
    }
}
