package com.talrera.common.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the account input only while the input holds text.
 */
class AccountInputWatcher implements TextWatcher {

    final LoginActivity activity;

    AccountInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.cleanButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
