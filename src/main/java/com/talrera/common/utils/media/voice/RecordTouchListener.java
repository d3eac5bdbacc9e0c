/*
 * Turns touches on the owner's record view into a press-to-record gesture, reading and writing the
 * owner's package fields. A down starts the recorder and shows the popup, a move above the view
 * disarms sending, and an up or cancel stops recording and hands the file to the owner's callback
 * if it was held long enough. A down during a call only shows a toast, and the rest of that
 * gesture is ignored.
 */
package com.talrera.common.utils.media.voice;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;

class RecordTouchListener implements View.OnTouchListener{

		final VoiceRecordPopup owner;

		// True while the current press began during a call and started no recording.
		private boolean ignoringPress;

		RecordTouchListener(VoiceRecordPopup voiceRecordPopup) {
			this.owner = voiceRecordPopup;
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// The ignore flag then makes later events of this gesture match neither branch, until
			// the next down clears it.
			if (event.getAction() == MotionEvent.ACTION_DOWN && owner.inCall) {
				ToastHelper.getInstance().showToastRes(R.string.TxtMakeCallError805);
				ignoringPress = true;
			} else if (event.getAction() == MotionEvent.ACTION_DOWN || !ignoringPress) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					ignoringPress = false;
					owner.sendArmed = true;
					owner.startTime = System.currentTimeMillis();
					owner.showPopup();
					// If start throws, recording is stopped, sending disarmed and the popup
					// hidden, so the release sends nothing.
					try {
						owner.recorder.start();
					} catch (Exception e) {
						e.printStackTrace();
						owner.recorder.stop();
						owner.sendArmed = false;
						owner.dismissPopup();
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					owner.dismissPopup();
					owner.recorder.stop();
					owner.endTime = System.currentTimeMillis();
					// Whole seconds must exceed 1: holding 1999 ms gives 1 and counts as too
					// short, while 2000 ms gives 2.
					if ((owner.endTime - owner.startTime) / 1000 > 1) {
						if (AndroidFileUtils.fileExists(owner.recorder
								.getOutputPath()) && owner.sendArmed && owner.elapsedSeconds < 60) {
							DebugLog.debug("文件保存成功啦 "
									+ owner.recorder.getOutputPath());
							if (owner.callback != null) {
								owner.callback.onAudioSaved(owner.recorder
										.getOutputPath(), owner.elapsedSeconds);
							}
						}
					} else {
						owner.recordFile = null;
						if (owner.cancelMode) {
							ToastHelper.getInstance().showToast(owner.context
									.getString(R.string.TxtAudioTimeTooShort2));
						} else {
							ToastHelper.getInstance().showToast(owner.context
									.getString(R.string.TxtAudioTimeTooShort));
						}
						if (owner.callback != null) {
							owner.callback.onWindowDismissed();
						}
					}
					// Restores the send layout for the next press.
					owner.sendLayout.setVisibility(View.VISIBLE);
					owner.cancelLayout.setVisibility(View.INVISIBLE);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Y is relative to the touched view, so a negative value means the finger is
					// above its top edge.
					if (event.getY() < 0) {
						owner.sendArmed = false;
						owner.sendLayout.setVisibility(View.INVISIBLE);
						owner.cancelLayout.setVisibility(View.VISIBLE);
						if (owner.callback != null) {
							owner.callback.onWindowDismissed();
						}
					} else {
						owner.sendArmed = true;
						owner.sendLayout.setVisibility(View.VISIBLE);
						owner.cancelLayout.setVisibility(View.INVISIBLE);
						if (owner.callback != null) {
							owner.callback.onWindowShowed();
						}
					}
				}
			}
			return false;
		}
	}
