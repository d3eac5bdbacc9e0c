/*
 * Handles the result of uploading a new recording. On success it builds a Voice from the returned
 * URL and the recorded length, appends it to the activity's voices, refreshes the adapter and
 * updates the recorder's count; on failure it shows a toast.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Voice;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.xmpp.packet.XMPPError;
import com.talrera.reliao.R;

class AudioUploadCallback implements ResultCallback<String> {

    final RecordActivity activity;

    private final int length;

    AudioUploadCallback(RecordActivity activity, int totalTime) {
        this.activity = activity;
        this.length = totalTime;
    }

    @Override
    public void onSuccess(String result) {
        Voice v = new Voice();
        String fileID = VoiceUrlUtils.extractVoiceFileId(result);
        v.setUrl(fileID);
        v.setLen(length);
        // The new index is the list size before adding, so with 3 voices already present the new
        // one gets index 3.
        v.setIndex(activity.voices.size());
        v.setIsintro(false);
        activity.voices.add(v);
        activity.adapter.replaceList(activity.voices);
        // Keeps the recorder's count in step with voices after the append.
        activity.audioRecorder.setRecordCount(activity.voices.size());
    }

    @Override
    public void onError(XMPPError error) {
        activity.showToast(R.string.commite_fail);
    }
}
