/*
 * Plays one voice clip at a time through a single AudioPlayTask, from either a local .amr path or
 * a file name resolved to a download URL. playWithCallback stores the callback and routes the
 * source through playSource and togglePlayback to startPlayback. VoicePlayerListener forwards the
 * task's progress and stop events to that callback, and release stops playback and drops the task.
 */
package com.talrera.common.module.userinfo.business;

import android.content.Context;
import android.text.TextUtils;

import com.talrera.common.application.VersionConfig;
import com.talrera.common.utils.media.player.AudioPlayTask;
import com.talrera.common.xmpp.utils.XMPPUtils;

public class VoicePlayer {
    AudioPlayTask audioPlayTask;
    private Context context;
    PlaybackCallback playbackCallback;

    public interface PlaybackCallback {
        void onPlaybackProgress(int i);

        void onPlaybackStopped();
    }

    public VoicePlayer(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        if (this.audioPlayTask == null) {
            this.audioPlayTask = new AudioPlayTask(this.context, "", VersionConfig.AUDIO_PATH, new VoicePlayerListener(this));
        }
        this.audioPlayTask.setCountDown(true);
    }

    private void playSource(String source) {
        // An empty source empties both path fields, so togglePlayback then stops a running clip,
        // and otherwise startPlayback does nothing.
        if (!this.audioPlayTask.isPlaying() || TextUtils.isEmpty(source)) {
            // Sources containing .amr are played from the local path; anything else is stored as a
            // file name. The other field is emptied so startPlayback can tell which one applies.
            if (source.contains(".amr")) {
                this.audioPlayTask.setLocalPath(source);
                this.audioPlayTask.setFileName("");
            } else {
                this.audioPlayTask.setFileName(source);
                this.audioPlayTask.setLocalPath("");
            }
            togglePlayback();
            return;
        }
        // A non-empty source while a clip plays: the current clip is stopped before the new source
        // is set.
        this.audioPlayTask.stop();
        if (source.contains(".amr")) {
            this.audioPlayTask.setLocalPath(source);
            this.audioPlayTask.setFileName("");
        } else {
            this.audioPlayTask.setFileName(source);
            this.audioPlayTask.setLocalPath("");
        }
        togglePlayback();
    }

    protected void togglePlayback() {
        if (this.audioPlayTask.isPlaying()) {
            this.audioPlayTask.stop();
        } else {
            startPlayback();
        }
    }

    public void startPlayback() {
        // Does nothing when both fields are empty. A file name without a local path is first
        // turned into a file id via XMPPUtils.getDownLoadAudioUrl.
        if (!TextUtils.isEmpty(this.audioPlayTask.getFileName()) || !TextUtils.isEmpty(this.audioPlayTask.getLocalPath())) {
            if (TextUtils.isEmpty(this.audioPlayTask.getLocalPath())) {
                this.audioPlayTask.setFileId(XMPPUtils.getDownLoadAudioUrl(this.audioPlayTask.getFileName()));
            }
            this.audioPlayTask.play();
        }
    }

    public void release() {
        if (this.audioPlayTask != null) {
            if (this.audioPlayTask.isPlaying()) {
                this.audioPlayTask.stop();
            }
            this.audioPlayTask = null;
        }
    }

    public void playWithCallback(String source, PlaybackCallback callback) {
        this.playbackCallback = callback;
        playSource(source);
    }

    public void pausePlayback() {
        if (this.audioPlayTask != null && this.audioPlayTask.isPlaying()) {
            this.audioPlayTask.stop();
        }
    }
}
