/*
 * Plays a sound once a SoundPool finishes loading a sample, and logs the sample id the pool
 * reports.
 */
package com.talrera.common.module.server;

import android.media.SoundPool;

import com.talrera.common.utils.log.DebugLog;

class VoiceRemindSoundListener implements SoundPool.OnLoadCompleteListener {
    final VoiceRemindReceiver receiver;

    VoiceRemindSoundListener(com.talrera.common.module.server.VoiceRemindReceiver voiceRemindReceiver) {
        this.receiver = voiceRemindReceiver;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        DebugLog.debug("播放提示音——————sampleId:" + sampleId);
        // 始终播放ID为1的音效
        soundPool.play(1, 1, 1, 0, 0, 1);
    }
}
