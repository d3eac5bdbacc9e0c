/*
 * Cancel button for the birthday dialog: dismisses it without calling the date callback.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

class DatePickerDismissListener implements View.OnClickListener {
    final BirthdayPickerDialog dialog;

    DatePickerDismissListener(BirthdayPickerDialog birthdayPickerDialog) {
        this.dialog = birthdayPickerDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
