/*
 * Click listener that makes any click on its view run submit() on the owning BindingPhoneActivity.
 */
package com.talrera.common.module.setting;

import android.view.View;

class BindingPhoneClickListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    BindingPhoneClickListener(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
