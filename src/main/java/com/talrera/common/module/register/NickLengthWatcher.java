/*
 * Watches the nickname field. It shows the clear button only while the trimmed text is non-empty.
 * It also caps the text at a display width of 12, as measured by TextFormatter, by removing the
 * character before the cursor.
 */
package com.talrera.common.module.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.reliao.R;

class NickLengthWatcher implements TextWatcher {

	CharSequence lastText;
	int selectionStart;
	int selectionEnd;

	final CompleteUserDataActivtiy activity;

	NickLengthWatcher(CompleteUserDataActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String name = s.toString().trim();
		if (TextUtils.isEmpty(name)) {
			activity.cleanNameView.setVisibility(View.INVISIBLE);
		} else {
			activity.cleanNameView.setVisibility(View.VISIBLE);
		}
		selectionStart = activity.nameEdit.getSelectionStart();
		selectionEnd = activity.nameEdit.getSelectionEnd();
		int displayWidth = TextFormatter.getDisplayWidth(s.toString());
		// Past the limit, a toast explains the cap and the range selectionStart - 1 to
		// selectionEnd is deleted. The text is then set back and the cursor is placed at the saved
		// selectionStart.
		if (displayWidth > 12) {
			activity.showToast(activity.getString(R.string.motifynick_limit));
			s.delete(selectionStart - 1, selectionEnd);
			int start = selectionStart;
			activity.nameEdit.setText(s);
			activity.nameEdit.setSelection(start);
		}
	}

}
