/*
 * Confirm button: passes the dialog's selectedDate and yearRange to its callback, if one is set,
 * then dismisses the dialog. If the picker never changed, these are still the constructor's string
 * and 20.
 */
package com.talrera.common.module.userinfo.business;

import android.view.View;

class DatePickerConfirmListener implements View.OnClickListener {
    final BirthdayPickerDialog dialog;

    DatePickerConfirmListener(BirthdayPickerDialog birthdayPickerDialog) {
        this.dialog = birthdayPickerDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onDateSelected(this.dialog.selectedDate, this.dialog.yearRange);
        }
        this.dialog.dismiss();
    }
}
