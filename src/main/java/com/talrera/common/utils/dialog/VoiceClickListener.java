/*
 * Forwards a click to the optional VoiceClickCallback, casting the clicked view to ImageView; it
 * never dismisses, so the full-screen dialog stays open after a voice tap.
 */
package com.talrera.common.utils.dialog;

import android.view.View;
import android.widget.ImageView;

class VoiceClickListener implements View.OnClickListener {
    private final DialogUtils.VoiceClickCallback callback;

    VoiceClickListener(DialogUtils.VoiceClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback !=null)
            callback.onVoiceClick((ImageView) v);
    }
}
