/*
 * Every 250 ms passes the recorder's peak amplitude to the listener while a recorder exists,
 * reposting itself until stopRecording removes it.
 */
package com.talrera.common.utils.media.recorder;

class AmplitudeTask implements Runnable {
	final ALAudioRecorder recorder;

	AmplitudeTask(ALAudioRecorder recorder) {
		this.recorder = recorder;
	}

	public void run() {
		if (recorder.listener != null && recorder.recorder != null) {
			recorder.listener.onAmplitudeChanged(recorder.recorder
					.getMaxAmplitude());
		}
		recorder.handler.postDelayed(this, 250);
	}
}
