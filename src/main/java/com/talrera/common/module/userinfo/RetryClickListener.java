package com.talrera.common.module.userinfo;

import android.view.View;

/**
 * Retry button that sends the edits again by calling sendEdits.
 */
class RetryClickListener implements View.OnClickListener {

    final VcardEditActivity activity;

    RetryClickListener(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendEdits();
    }
}
