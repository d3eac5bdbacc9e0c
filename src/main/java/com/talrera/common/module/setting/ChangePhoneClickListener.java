/*
 * Click listener that opens ChangePhoneActivity through the owning BindingPhoneActivity's
 * openActivity helper, whatever view was clicked.
 */
package com.talrera.common.module.setting;

import android.view.View;

class ChangePhoneClickListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    ChangePhoneClickListener(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }
    @Override
    public void onClick(View v) {
        activity.openActivity(ChangePhoneActivity.class);
    }
}
