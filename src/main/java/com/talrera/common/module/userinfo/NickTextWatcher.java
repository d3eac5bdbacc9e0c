/*
 * Limits the nickname field to a display width of 12, as measured by
 * TextFormatter.getDisplayWidth. After any change that goes past it, a toast appears, the
 * character just before the cursor is removed, and the text and cursor are put back into the
 * field.
 */
package com.talrera.common.module.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.reliao.R;

class NickTextWatcher implements TextWatcher {

    final MotifyNickActivity activity;

    CharSequence beforeText;

    int selectionStart;

    int selectionEnd;

    NickTextWatcher(MotifyNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.nickEdit.getSelectionStart();
        selectionEnd = activity.nickEdit.getSelectionEnd();
        if (TextFormatter.getDisplayWidth(editable.toString()) > 12) {
            // 超出长度限制时删除刚输入的字符
            activity.showToast(activity.getString(R.string.motifynick_limit));
            // With the cursor at 13 after typing, this runs delete(12, 13) and removes only the
            // character just typed.
            editable.delete(selectionStart - 1, selectionEnd);
            // setText resets the cursor, so the position is saved first and applied again after
            // the text is replaced.
            int tempSelection = selectionStart;
            activity.nickEdit.setText(editable);
            activity.nickEdit.setSelection(tempSelection);
        }
    }
}
