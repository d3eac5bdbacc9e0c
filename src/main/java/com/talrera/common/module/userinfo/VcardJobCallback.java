/*
 * Receives the job picked from a wheel picker and reaches the activity through the
 * JobClickListener. It shows the job, stores it in the edited vcard and saves; a null or empty
 * pick changes nothing.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.WheelPickerDialogs;

/**
 * 职业回调
 */
class VcardJobCallback implements WheelPickerDialogs.PickCallback {

    final JobClickListener jobListener;

    VcardJobCallback(JobClickListener listener) {
        jobListener = listener;
    }

    @Override
    public void onPicked(String... values) {
        if (values == null || values.length <= 0) return;
        // Only the first picked value is used.
        this.jobListener.activity.professionText.setText(values[0]);
        this.jobListener.activity.editVcard.setJob(values[0]);
        this.jobListener.activity.saveVcard();
    }
}
