/*
 * Callbacks from ALAudioRecorder for elapsed whole seconds, peak amplitude samples, reaching the
 * duration limit, stops and errors.
 */
package com.talrera.common.utils.media.recorder;

public interface RecordListener {
	void onTimeChanged(int i);

	void onMaxDurationReached();

	void onError(ALAudioRecorder.ALAudioRecordErroCode aLAudioRecordErroCode);

	void onRecordStopped();

	void onAmplitudeChanged(int amplitude);
}
