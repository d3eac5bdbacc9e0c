/*
 * Watches the phone input of BindingPhoneActivity and marks the verification-code view selected
 * only while the trimmed text passes InputValidator.isPhoneNumber.
 */
package com.talrera.common.module.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrera.common.utils.validator.InputValidator;

class PhoneTextWatcher2 implements TextWatcher {

    final BindingPhoneActivity activity;

    PhoneTextWatcher2(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so the selected state follows the current text; surrounding
        // spaces are trimmed before validating.
        if (InputValidator.isPhoneNumber(s.toString().trim())) {
            activity.verCodeView.setSelected(true);
        } else {
            activity.verCodeView.setSelected(false);
        }
    }
}
