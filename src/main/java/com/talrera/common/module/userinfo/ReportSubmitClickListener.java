package com.talrera.common.module.userinfo;

import android.view.View;

/**
 * The submit button calls submit, which checks the form and sends the report.
 */
class ReportSubmitClickListener implements View.OnClickListener {

    final ReportOneActivity activity;

    ReportSubmitClickListener(ReportOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
