/*
 * Bridges AudioPlayTask events back to VoicePlayer. Stop and progress events go to the player's
 * PlaybackCallback, while download and other playback events are ignored.
 */
package com.talrera.common.module.userinfo.business;

import com.talrera.common.utils.media.player.AudioPlayTask;
import com.talrera.common.utils.net.download.ALHttpDownloadTask;

class VoicePlayerListener implements AudioPlayTask.AudioDownloadListener {
    final VoicePlayer player;

    VoicePlayerListener(VoicePlayer voicePlayer) {
        this.player = voicePlayer;
    }

    @Override
    public void onPreDownload() {
    }

    @Override
    public void onUpdateProcess(int progress) {
    }

    @Override
    public void onDownloadFinish(String path) {
    }

    @Override
    public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode code) {
    }

    @Override
    public void onMusicPlay() {
    }

    @Override
    public void onMusicPause() {
    }

    @Override
    public void onMusicStop() {
        // The task is stopped again only if it still reports playing, before the callback hears of
        // the stop.
        if (this.player.audioPlayTask != null && this.player.audioPlayTask.isPlaying()) {
            this.player.audioPlayTask.stop();
        }
        if (this.player.playbackCallback != null) {
            this.player.playbackCallback.onPlaybackStopped();
        }
    }

    @Override
    public void onMusicError() {
    }

    @Override
    public void onMusicProgressChanged(int progress) {
        // Progress is passed through unchanged; with no callback set, it is dropped.
        if (this.player.playbackCallback != null) {
            this.player.playbackCallback.onPlaybackProgress(progress);
        }
    }
}
