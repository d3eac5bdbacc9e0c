/*
 * After each edit of the phone field, sets the selected state of ChangePhoneActivity's
 * completeText and verCodeText views together. Both become true when the trimmed text passes
 * InputValidator.isValid, and both become false otherwise. The trim ignores leading and trailing
 * spaces, and the text itself is never modified.
 */
package com.talrera.common.module.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrera.common.utils.validator.InputValidator;

class PhoneTextWatcher implements TextWatcher {

    final ChangePhoneActivity activity;

    PhoneTextWatcher(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (InputValidator.isValid(s.toString().trim())) {
            activity.completeText.setSelected(true);
            activity.verCodeText.setSelected(true);
        } else {
            activity.completeText.setSelected(false);
            activity.verCodeText.setSelected(false);
        }
    }

}
