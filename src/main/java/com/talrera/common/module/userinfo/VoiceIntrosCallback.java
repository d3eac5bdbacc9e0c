/*
 * Loads saved voice intros into the recording screen. A non-empty result is appended to both
 * voices and the adapter, and the recorder count is updated even when nothing came back. Errors
 * are ignored, so the list stays as it was.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Voice;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.List;

class VoiceIntrosCallback implements ResultCallback<List<Voice>> {

    final RecordActivity activity;

    VoiceIntrosCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Voice> result) {
        if (result != null && !result.isEmpty()) {
            activity.voices.addAll(result);
            // Appending the same result to both keeps the adapter rows in line with voices.
            activity.adapter.addListAtEnd(result);
        }
        activity.audioRecorder.setRecordCount(activity.voices.size());
    }

    @Override
    public void onError(XMPPError error) {
        // do nothing
    }
}
