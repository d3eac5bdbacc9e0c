package com.talrera.common.module.chat;

import android.widget.ImageView;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;

/**
 * Toggles playback of one voice clip from a dialog: a tap while playing stops it; otherwise the
 * URL is loaded into the activity's audioPlayer and playback starts. The shared isPlayingVoice
 * flag decides the branch, and playIconView shows which state the activity is in.
 */
class VoicePlayCallback implements DialogUtils.VoiceClickCallback {
    final ChatMainActivity activity;
    private final String voiceUrl;

    VoicePlayCallback(final ChatMainActivity activity, final String voiceUrl) {
        this.activity = activity;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onVoiceClick(final ImageView imageView) {
        // Stored on the activity before either branch, so the tapped icon is the one changed.
        activity.playIconView = imageView;

        // Stopping restores the play icon and resets through stopVoice.
        if (activity.isPlayingVoice) {
            activity.playIconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.chat_voice_play));
            activity.isPlayingVoice = false;
            activity.stopVoice();
        } else {
            activity.playIconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.chat_voice_pause));
            DebugLog.debug("语音地址" + voiceUrl);

            // This is a substring test, so "clip.amr" and "clip.amr?x=1" both take the AMR path;
            // the unused URL is set to an empty string.
            if (voiceUrl.contains(".amr")) {
                activity.audioPlayer.setAmrUrl(voiceUrl);
                activity.audioPlayer.setUrl("");
            } else {
                activity.audioPlayer.setUrl(voiceUrl);
                activity.audioPlayer.setAmrUrl("");
            }

            activity.isPlayingVoice = true;
            activity.playVoiceSig();
        }
    }
}
