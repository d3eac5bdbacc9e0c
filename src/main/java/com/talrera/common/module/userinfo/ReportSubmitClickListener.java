package com.talrera.common.module.userinfo;

import android.view.View;

/**
 * The submit button shows the conflict dialog rather than sending the report directly.
 */
class ReportSubmitClickListener implements View.OnClickListener {

    final ReportOneActivity activity;

    ReportSubmitClickListener(ReportOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showConflictDialog();
    }
}
