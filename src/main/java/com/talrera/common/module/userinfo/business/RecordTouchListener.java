/*
 * Drives press-and-hold voice recording on the popup's touch view by reading and writing the
 * VoiceRecordPopup's package-private state. A press starts the recorder and shows the popup, and
 * dragging above the view marks the take as cancelled. Lifting stops recording and then either
 * reports the saved file or shows a too-short tip. Checks run in order: the record limit first,
 * then an active call, then the action type.
 */
package com.talrera.common.module.userinfo.business;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;

class RecordTouchListener implements View.OnTouchListener {
    final VoiceRecordPopup recordPopup;

    RecordTouchListener(VoiceRecordPopup voiceRecordPopup) {
        this.recordPopup = voiceRecordPopup;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // Once recordCount reaches maxRecordCount, every touch event, not just the press, only
        // shows the limit toast.
        if (this.recordPopup.recordCount >= VoiceRecordPopup.maxRecordCount) {
            ToastHelper.getInstance().showToastRes(R.string.record_limit_tips);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && this.recordPopup.inCall) {
            ToastHelper.getInstance().showToastRes(R.string.TxtMakeCallError805);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.recordPopup.recording = true;
            this.recordPopup.startTime = System.currentTimeMillis();
            this.recordPopup.showPopup();
            // If start fails, the recorder is stopped and recording is cleared, so a later lift
            // does not report a file.
            try {
                this.recordPopup.recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                this.recordPopup.recorder.stop();
                this.recordPopup.recording = false;
                this.recordPopup.dismissPopup();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.recordPopup.dismissPopup();
            this.recordPopup.recorder.stop();
            this.recordPopup.endTime = System.currentTimeMillis();
            // Because of integer division, at least 3000 ms must pass: 2999 ms gives 2 and counts
            // as too short, while 3000 ms gives 3.
            if ((this.recordPopup.endTime - this.recordPopup.startTime) / 1000 > 2) {
                // recording is false after a drag above the view, so a cancelled take is not
                // reported even when the file exists.
                if (AndroidFileUtils.isFileExist(this.recordPopup.recorder.getOutputPath()) && this.recordPopup.recording) {
                    DebugLog.debug("文件保存成功啦 " + this.recordPopup.recorder.getOutputPath());
                    if (this.recordPopup.callback != null) {
                        this.recordPopup.callback.onAudioSaved(this.recordPopup.recorder.getOutputPath(), this.recordPopup.recordedDuration);
                    }
                }
            } else if (this.recordPopup.altShortTip) {
                ToastHelper.getInstance().showToast(this.recordPopup.context.getString(R.string.TxtAudioTimeTooShort2));
                if (this.recordPopup.callback != null) {
                    this.recordPopup.callback.onWindowDismissed();
                }
            } else {
                ToastHelper.getInstance().showToast(this.recordPopup.context.getString(R.string.TxtAudioTimeTooShort));
                if (this.recordPopup.callback != null) {
                    this.recordPopup.callback.onWindowDismissed();
                }
            }
            // This restores the progress view for the next press.
            this.recordPopup.recordLayout.setVisibility(View.GONE);
            this.recordPopup.progressLayout.setVisibility(View.VISIBLE);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // dragging above the button switches to the cancel state
            if (event.getY() < 0.0f) {
                this.recordPopup.recording = false;
                this.recordPopup.recordLayout.setVisibility(View.VISIBLE);
                this.recordPopup.progressLayout.setVisibility(View.GONE);
                if (this.recordPopup.callback != null) {
                    this.recordPopup.callback.onWindowDismissed();
                }
            } else {
                // Moving back inside sets recording again, so a lift can still report the file;
                // the layouts stay as they are until the lift.
                this.recordPopup.recording = true;
                if (this.recordPopup.callback != null) {
                    this.recordPopup.callback.onWindowShowed();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
