/*
 * Keeps the dialog's displayed text, selectedDate and yearRange in step with the DatePicker each
 * time its date changes.
 */
package com.talrera.common.module.userinfo.business;

import android.widget.DatePicker;
import android.widget.TextView;

class DateChangedListener implements DatePicker.OnDateChangedListener {
    private final int currentYear;
    private final TextView timeText;
    final BirthdayPickerDialog dialog;

    DateChangedListener(BirthdayPickerDialog birthdayPickerDialog, TextView textView, int i) {
        this.dialog = birthdayPickerDialog;
        this.timeText = textView;
        this.currentYear = i;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, so it is shown plus one and without zero padding, matching the
        // year-month-day form the dialog parses.
        this.timeText.setText(new StringBuilder(String.valueOf(year)).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth).toString());
        this.dialog.selectedDate = this.timeText.getText().toString().trim();
        // distance in years between the picked year and the current year
        if (year >= this.currentYear) {
            // Either branch gives a non-negative value: a year five before or five after
            // currentYear both give 5.
            this.dialog.yearRange = year - this.currentYear;
        } else {
            this.dialog.yearRange = this.currentYear - year;
        }
    }
}
