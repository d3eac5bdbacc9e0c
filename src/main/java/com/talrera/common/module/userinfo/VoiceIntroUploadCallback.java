/*
 * Closes the recording screen after the voice intro upload succeeds. It returns RESULT_OK with
 * voice_len set to the length from getIntroLength, or 0 when voices is empty. On error it only
 * hides loading.
 */
package com.talrera.common.module.userinfo;

import android.app.Activity;
import android.content.Intent;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.xmpp.packet.XMPPError;

class VoiceIntroUploadCallback implements ResultCallback<String> {

    final RecordActivity activity;

    VoiceIntroUploadCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideContent();
        Intent intent = new Intent();
        int introLen = activity.getIntroLength(activity.voices);

        // An empty list gives 0 whatever getIntroLength returned.
        intent.putExtra("voice_len", activity.voices.isEmpty()
                ? 0 : introLen);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
    }
}
