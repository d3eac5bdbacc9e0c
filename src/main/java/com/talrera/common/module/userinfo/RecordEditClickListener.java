/*
 * Hands the tap to the recording activity's checkAndFinish; the listener keeps no state of its
 * own.
 */
package com.talrera.common.module.userinfo;

import android.view.View;

class RecordEditClickListener implements View.OnClickListener {

    final RecordActivity activity;

    RecordEditClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkAndFinish();
    }
}
