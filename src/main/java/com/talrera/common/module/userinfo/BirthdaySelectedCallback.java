/*
 * Copies a date picked in the birthday dialog into the edit activity: the age is shown in ageText,
 * and both the age and the birthday string are stored for the later save.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.userinfo.business.BirthdayPickerDialog;

class BirthdaySelectedCallback implements BirthdayPickerDialog.DateSelectedCallback {

    final VcardEditActivity activity;

    BirthdaySelectedCallback(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String birthdayStr, int age) {
        activity.ageText.setText(String.valueOf(age));
        activity.age = age;
        activity.birthday = birthdayStr;
    }
}
