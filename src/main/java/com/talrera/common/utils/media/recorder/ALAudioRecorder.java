/*
 * Records microphone audio as AMR narrow-band into a new file and reports progress to a
 * RecordListener. start lazily builds and prepares a MediaRecorder, then schedules ElapsedTimeTask
 * every second and AmplitudeTask every 250 ms on the Handler. Those tasks and the two
 * MediaRecorder callback classes read the package-private fields recorder, listener, handler,
 * maxDuration and startTimeMillis directly. stopRecording stops and releases the recorder, cancels
 * both tasks and tells the listener; the error and info callbacks call it too. The constructor
 * creates the Handler, so it must run on a thread that has a Looper.
 */
package com.talrera.common.utils.media.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.android.StorageUtils;
import com.talrera.common.utils.log.DebugLog;

import java.io.File;

public class ALAudioRecorder{
	
	public enum ALAudioRecordErroCode{
		AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
		AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
		AL_AUDIO_RECORD_TYPE_ERROR_UNKONW
	};
	
	private final int timerIntervalMs = 1000;
	private final int amplitudeIntervalMs = 250;
	/**
	 * -1 means no limit, and prepareRecorder then skips setMaxDuration; other values are
	 * milliseconds, as setMaxDuration takes them.
	 */
	private final int noDuration = -1;
	private final int defaultAudioSource = MediaRecorder.AudioSource.MIC;
	private final String filePrefix = "audio_";
	private final String fileExtension = ".amr";
	
	private Context context;
	/**
	 * Non-null only between a successful prepare and stopRecording; the tasks test it before they
	 * read from it.
	 */
	MediaRecorder recorder;
	int maxDuration = -1;
	private boolean recording;
	
	Handler handler; 

	int recordedSeconds;
	long startTimeMillis;

	private String outputPath;

	private String outputDir;

	private String fileName;

	RecordListener listener;


	public ALAudioRecorder(Context context, String outputDirectory, String fileName, int maxDuration, RecordListener listener) {
		super();
		this.outputDir = outputDirectory;
		this.fileName = fileName;
		this.context = context;
		this.handler = new Handler();
		this.listener = listener;
		this.maxDuration = maxDuration;
	}

	/**
	 * On missing storage or a failed prepare, recorder stays null and the listener gets onError;
	 * startRecording checks for null afterwards and does not start.
	 */
	private void prepareRecorder() {
		if (!StorageUtils.isExternalStorageAvailable()) {
			if (this.listener != null) {
				this.listener
						.onError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
			}
		} else {
			recorder = new MediaRecorder();

			// MediaRecorder needs the source, then the format, then the encoder, in this order,
			// before the output file is set and prepare runs.
			recorder.setAudioSource(this.defaultAudioSource);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			if (maxDuration != noDuration) {
				recorder.setMaxDuration(maxDuration);
			}

			File file = new File(this.outputDir);
			if (!AndroidFileUtils.fileExists(this.outputDir)) {
				file.mkdirs();
			}

			// The constructor's fileName is replaced here, so each prepare writes a new file named
			// audio_, the current millisecond count and .amr.
			this.fileName = filePrefix + System.currentTimeMillis() + fileExtension;

			File outputFile = new File(file, this.fileName);
			outputFile.deleteOnExit();
			this.outputPath = outputFile.getAbsolutePath();
			recorder.setOutputFile(outputFile.getAbsolutePath());

			recorder.setOnErrorListener(new RecordErrorListener(this));
			recorder.setOnInfoListener(new RecordInfoListener(this));

			try {
				recorder.prepare();
			} catch (Exception e) {
				recorder.release();
				recorder = null;
				if (this.listener != null) {
					this.listener
							.onError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
				}
			}

		}
	}

	/**
	 * The same two instances are posted and removed every time, so removeCallbacks cancels any
	 * pending post of either task.
	 */
	private Runnable timerTask = new ElapsedTimeTask(this);
	private Runnable amplitudeTask = new AmplitudeTask(this);

	public void start(){
		startRecording();
	}
	
	public void stop(){
		stopRecording();
	}
	
	public String getOutputPath() {
		return outputPath;
	}

	private void startRecording() {
		// Does nothing while already recording; old posts are removed before new ones so neither
		// task is ever queued twice.
		if(!recording) {
			if(recorder == null) {
				prepareRecorder();
			}
			
			if(recorder != null) {
				DebugLog.error("the path is:"+this.outputDir + this.fileName);
				this.recording = true;
				recorder.start();

				handler.removeCallbacks(timerTask);
				handler.removeCallbacks(amplitudeTask);
				recordedSeconds = 1;
				startTimeMillis = System.currentTimeMillis();
				handler.postDelayed(timerTask, 1000);
				handler.postDelayed(amplitudeTask, 250);
			}
		}
		
	}

	final void stopRecording() {
		// Does nothing without a recorder, so a second stop, such as an info callback after stop,
		// sends onRecordStopped at most once per recording. stop and release each have their own
		// try, so release still runs when stop throws.
		if(recorder != null) {
			recording = false;
			if(recorder != null){
				try {
			        recorder.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					recorder.release();	
				} catch (Exception e) {
					e.printStackTrace();
				}
				recorder = null;
			}

			handler.removeCallbacks(timerTask);
			handler.removeCallbacks(amplitudeTask);
			
			if(listener != null) {
				listener.onRecordStopped();
			}
		}
	}

}
