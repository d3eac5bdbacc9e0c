/*
 * Shows a centered popup while the user holds a record view to capture a voice message, and
 * reports the result through a RecordCallback. The RecordTouchListener made for this object starts
 * and stops the recorder and shows or hides the popup, while the recorder reports back through the
 * RecordListener methods to update the countdown hints, the level animation and errors. The two
 * share package fields (timestamps, elapsed seconds, the armed and in-call flags, the send and
 * cancel layouts), which the listener reads on release to decide whether to deliver the file.
 * Recording is capped at 60 seconds, and onMaxDurationReached delivers the file itself when the
 * recorder reports the cap.
 */
package com.talrera.common.utils.media.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.media.recorder.ALAudioRecorder;
import com.talrera.common.utils.media.recorder.RecordListener;
import com.talrera.reliao.R;

import java.io.File;

public class VoiceRecordPopup implements RecordListener {

	/**
	 * Receives this object so it can read and change the shared fields below.
	 */
	private View.OnTouchListener touchListener= new RecordTouchListener(this);

	private static final String logTag = null;
	File recordFile;
	private String targetId;
	Context context;
	private ImageView progressImage;
	private View contentView;
	private PopupWindow popup = null;
	private View anchor;
	ALAudioRecorder recorder;
	long startTime = 0;
	long endTime = 0;
	/**
	 * Last duration in seconds reported by the recorder, reset to 0 on error; checked against 60
	 * before sending on release.
	 */
	int elapsedSeconds = 0;
	 /**
	  * 60000 ms; divided by 1000 it gives the 60-second countdown shown in the hints.
	  */
	 final private int maxDurationMs = 60 * 1000;//单位毫秒
	private TextView playHint;
	private TextView cancelHint;
	private View touchView;
	private boolean fromChat = false;
	private SharedPreferences preferences = TalreraApplication
			.getLocalTalrera().getSharedPreferences("SurplussMsgCount", 0);;
	LinearLayout sendLayout;
	LinearLayout cancelLayout;
	RecordCallback callback;
	boolean cancelMode;
	public void setCallback(RecordCallback callback) {
		this.callback = callback;
	}

	public VoiceRecordPopup(Context context, String dir, View anchor,
			View touch, boolean fromChat,String targetId) {
		super();
		this.anchor = anchor;
		this.context = context;
		this.touchView = touch;
		this.fromChat = fromChat;
        this.targetId=targetId;
		initViews();
		// Created after initViews, since its callbacks update the hint views and the animation.
		recorder = new ALAudioRecorder(context, dir, "", maxDurationMs, this);
		touch.setOnTouchListener(touchListener);
	}

	/**
	 * A disabled touch view gets no touches, so no recording starts.
	 */
	public void setEnabled(boolean enabled) {
		touchView.setEnabled(enabled);
	}

	/**
	 * Takes effect on the hint texts at the next showPopup or time change.
	 */
	public void setCancelMode(boolean cancelMode) {
		this.cancelMode = cancelMode;
	}

	private void initViews() {
		// 创建PopupWindow对象，其中contentView当然是必不可少啊
		contentView = TalreraApplication.getLocalTalrera()
				.getGlobalLayoutInflater()
				.inflate(R.layout.chat_record_layout, null);

		popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		popup.setFocusable(false);
		popup.setOutsideTouchable(false);
		popup.setBackgroundDrawable(new BitmapDrawable());


		sendLayout = (LinearLayout) contentView
				.findViewById(R.id.record_layout1);
		cancelLayout = (LinearLayout) contentView
				.findViewById(R.id.record_layout2);
		progressImage = (ImageView) contentView
				.findViewById(R.id.experience_progressBar2);
		playHint = (TextView) contentView.findViewById(R.id.play);
		cancelHint = (TextView) contentView.findViewById(R.id.cancel_play);
		updateHints();
	}

	private void updateHints() {
		// Both hints get the same text; cancel mode only chooses which format string is used,
		// filled with the full 60 seconds.
		if (cancelMode) {
			playHint.setText(String.format(
					context.getString(R.string.TxtCancelRecordAudioMsg),
					maxDurationMs / 1000));
			cancelHint.setText(String.format(
					context.getString(R.string.TxtCancelRecordAudioMsg),
					maxDurationMs / 1000));
		} else {
			playHint.setText(String.format(
					context.getString(R.string.TxtCancelSendAudioMsg),
					maxDurationMs / 1000));
			cancelHint.setText(String.format(
					context.getString(R.string.TxtCancelSendAudioMsg),
					maxDurationMs / 1000));
		}
	}

	/**
	 * Cleared when the finger moves above the record view or the recorder fails to start; the file
	 * is passed to onAudioSaved only while it is set.
	 */
	boolean sendArmed = false;
	boolean pending = false;
	/**
	 * While set, a new press shows an error toast and starts no recording.
	 */
	boolean inCall = false;
	
	final void showPopup() {
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		updateHints();
		if (callback != null) {
			callback.onWindowShowed();
		}
	}

	final void dismissPopup() {
		popup.dismiss();
		//暂停播放动画
		stopAnimation();
	}

	private void updateVolumeAnimation(int volume) {
		// The progress image's background must be an AnimationDrawable, or the cast fails.
		AnimationDrawable frameAnim = (AnimationDrawable) progressImage
				.getBackground();
		if (!frameAnim.isRunning()) {
			frameAnim.start();
		}
	}

	private void stopAnimation() {
		AnimationDrawable frameAnim = (AnimationDrawable) progressImage
				.getBackground();
		frameAnim.stop();
		// Rewinds to the first frame so the next showing starts from rest.
		frameAnim.selectDrawable(0);
	}


	public interface RecordCallback {
		/**
		 * Receives the output path and the last reported duration in seconds.
		 */
		void onAudioSaved(String path, int duration);

		void onWindowShowed();

		void onWindowDismissed();
	}

	@Override
	public void onRecordStopped() {
		DebugLog.debug("录音结束");
		stopAnimation();
	}

	@Override
	public void onError(ALAudioRecorder.ALAudioRecordErroCode code) {
		// Hides the popup and shows a toast only for the no-storage and unknown codes; other codes
		// just hide it.
		elapsedSeconds = 0;
		dismissPopup();
		switch (code) {
		case AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE:
			ToastHelper.getInstance().showToast(context.getString(R.string.TxtSdcardUnmound));
			break;
		case AL_AUDIO_RECORD_TYPE_ERROR_UNKONW:
			ToastHelper.getInstance().showToast(context.getString(R.string.TxtUnknowError));
			break;
		default:
			break;
		}
	}

	@Override
	public void onAmplitudeChanged(int amplitude) {
		DebugLog.debug("起始录音强度为" + amplitude);
		// Scales against 32768: 16384 gives 50, while 40000 gives 122 and is capped to 100.
		amplitude = amplitude * 100 / 32768;
		if (amplitude > 100) {
			amplitude = 100;
		}
		DebugLog.debug("录音强度为" + amplitude);
		updateVolumeAnimation(amplitude);
	}

	@Override
	public void onTimeChanged(int duration) {
		DebugLog.debug("录音时间到" + duration);
		elapsedSeconds = duration;
		if (cancelMode) {
			playHint.setText(String.format(
					context.getString(R.string.TxtCancelRecordAudioMsg),
					maxDurationMs / 1000 - duration));
			cancelHint.setText(String.format(
					context.getString(R.string.TxtCancelRecordAudioMsg),
					maxDurationMs / 1000 - duration));
		} else {
			playHint.setText(String.format(
					context.getString(R.string.TxtCancelSendAudioMsg),
					maxDurationMs / 1000 - duration));
			cancelHint.setText(String.format(
					context.getString(R.string.TxtCancelSendAudioMsg),
					maxDurationMs / 1000 - duration));
		}
	}

	@Override
	public void onMaxDurationReached() {
		// The file is delivered here only if it exists on disk and send is still armed, with the last
		// reported duration.
		dismissPopup();
		if (AndroidFileUtils.fileExists(recorder.getOutputPath())) {
			DebugLog.debug("文件保存成功啦 " + recorder.getOutputPath());
			// Unlike the release path, there is no under-60 check here.
			if (callback != null && sendArmed) {
				callback.onAudioSaved(recorder.getOutputPath(), elapsedSeconds);
			}
		}
	}

}
