package com.talrera.common.module.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies the activity's currentMsgText to the clipboard as plain text, then closes the text popup.
 */
class CopyTextClickListener implements View.OnClickListener {
    final ChatMainActivity activity;

    CopyTextClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // currentMsgText must be set before this popup opens; "simple text" is only the clip's
        // label.
        ClipData clip = ClipData.newPlainText("simple text", activity.currentMsgText);
        cmb.setPrimaryClip(clip);

        activity.textPopupWindow.dismiss();
    }
}
