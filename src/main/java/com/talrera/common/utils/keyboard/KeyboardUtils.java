/*
 * Shows or hides the soft keyboard for a BaseActivity through the system InputMethodManager,
 * printing and swallowing any exception so callers never see a failure.
 */
package com.talrera.common.utils.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.talrera.common.ui.base.activity.BaseActivity;

public class KeyboardUtils {
    public static void showKeyboard(BaseActivity mContext) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so calling it while the keyboard is
            // visible may hide it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void hideKeyboard(BaseActivity mContext) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the focused view's window token; with no focused view nothing happens.
            if (mContext.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
