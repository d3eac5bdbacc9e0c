package com.talrera.common.utils.media.recorder;

class ElapsedTimeTask implements Runnable {
	final ALAudioRecorder recorder;

	ElapsedTimeTask(ALAudioRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		// Elapsed time is clamped to maxDuration when a limit is set and then floored to seconds, so 3400 ms gives 3.
		// The task reposts itself every second until stopRecording removes it.
		long elapsed = System.currentTimeMillis() - recorder.startTimeMillis;
		if (recorder.maxDuration > 0 && elapsed > recorder.maxDuration) {
			elapsed = recorder.maxDuration;
		}

		recorder.recordedSeconds = (int) (elapsed / 1000);
		if (recorder.listener != null && recorder.recorder != null) {
			recorder.listener.onTimeChanged(recorder.recordedSeconds);
		}

		recorder.handler.postDelayed(this, 1000);
	}
}
