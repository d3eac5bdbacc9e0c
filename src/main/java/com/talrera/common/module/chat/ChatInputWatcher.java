/*
 * Toggles the chat input bar's buttons as the text field changes: typed text brings up the send
 * button, and an empty field brings back the add button. Only afterTextChanged does any work, and
 * it reads the activity's field directly rather than the passed Editable.
 */
package com.talrera.common.module.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatInputWatcher implements TextWatcher {
    final ChatMainActivity activity;

    ChatInputWatcher(final ChatMainActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so whitespace-only input such as "   " is handled as empty.
        String text = activity.inputEditText.getText().toString().trim();
        if (!text.isEmpty() && !text.equals("")) {
            if (activity.voiceSwitchButton.getVisibility() == View.GONE) {
                activity.voiceSwitchButton.setVisibility(View.VISIBLE);
            }
            if (activity.writeSwitchButton.getVisibility() == View.VISIBLE) {
                activity.writeSwitchButton.setVisibility(View.GONE);
            }
            if (activity.sendImageView.getVisibility() == View.GONE) {
                activity.sendImageView.setVisibility(View.VISIBLE);
            }
            if (activity.addButton.getVisibility() == View.VISIBLE) {
                activity.addButton.setVisibility(View.GONE);
            }
        } else {
            // The face and photo panels are closed only when the voice switch was hidden and is
            // being shown again here.
            if (activity.voiceSwitchButton.getVisibility() == View.GONE) {
                activity.voiceSwitchButton.setVisibility(View.VISIBLE);
                if (activity.faceChooseLayout.getVisibility() == View.VISIBLE) {
                    activity.faceChooseLayout.setVisibility(View.GONE);
                }
                if (activity.photoContainer.getVisibility() == View.VISIBLE) {
                    activity.photoContainer.setVisibility(View.GONE);
                }
            }
            // Each view is changed only when it is in the opposite state, so repeated calls leave
            // an already correct layout untouched.
            if (activity.sendImageView.getVisibility() == View.VISIBLE) {
                activity.sendImageView.setVisibility(View.GONE);
            }
            if (activity.addButton.getVisibility() == View.GONE) {
                activity.addButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
