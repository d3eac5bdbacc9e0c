/*
 * Turns any MediaRecorder error into stopRecording followed by an unknown-error callback, so the
 * listener hears onRecordStopped before onError.
 */
package com.talrera.common.utils.media.recorder;

import android.media.MediaRecorder;

class RecordErrorListener implements MediaRecorder.OnErrorListener {
	final ALAudioRecorder recorder;

	RecordErrorListener(ALAudioRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void onError(MediaRecorder mediaRecorder, int what, int extra) {
		recorder.stopRecording();
		if(recorder.listener != null){
			recorder.listener.onError(ALAudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
		}
	}
}
