/*
 * Click listener that forwards any click on its view to GetPasswordActivity.submit; which view was
 * clicked is not examined.
 */
package com.talrera.common.module.setting;

import android.view.View;

class GetPasswordClickListener implements View.OnClickListener {

    final GetPasswordActivity activity;

    GetPasswordClickListener(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}
