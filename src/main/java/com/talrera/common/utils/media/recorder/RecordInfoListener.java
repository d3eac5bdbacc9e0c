/*
 * Stops recording on every MediaRecorder info event. Only what 800, the maximum-duration event,
 * also reports the limit in whole seconds and calls onMaxDurationReached; maxDuration 60000 gives
 * onTimeChanged(60).
 */
package com.talrera.common.utils.media.recorder;

import android.media.MediaRecorder;

class RecordInfoListener implements MediaRecorder.OnInfoListener {
	final ALAudioRecorder recorder;

	RecordInfoListener(ALAudioRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
		recorder.stopRecording();
		switch (what) {
		case 800: // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
			if (recorder.listener != null) {
				recorder.listener
						.onTimeChanged((recorder.maxDuration / 1000));
				recorder.listener.onMaxDurationReached();

			}
			break;
		default:
			break;
		}
	}
}
