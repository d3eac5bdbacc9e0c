/*
 * Ties voice playback to one row of the recording list. Progress updates rewrite that row's
 * duration label, and stopping resets the row's play state in the adapter.
 */
package com.talrera.common.module.userinfo;

import android.widget.TextView;

import com.talrera.common.module.userinfo.business.VoicePlayer;
import com.talrera.common.utils.tools.TextFormatter;

class AudioPlayCallback implements VoicePlayer.PlaybackCallback {

    final RecordActivity activity;

    private final int position;

    private final TextView durationText;

    AudioPlayCallback(RecordActivity activity, int position, TextView durationText) {
        this.activity = activity;
        this.position = position;
        this.durationText = durationText;
    }

    @Override
    public void onPlaybackStopped() {
        // The position is the row this callback was created for; on stop the adapter receives
        // state 0 for that row.
        activity.adapter.setPlayState(position, 0);
    }

    @Override
    public void onPlaybackProgress(int progress) {
        // Puts a double-quote mark after the minutes-seconds text built from the progress value.
        durationText.setText(String.format("%s%s", TextFormatter.formatMinutesSeconds(progress), "\""));
    }
}
