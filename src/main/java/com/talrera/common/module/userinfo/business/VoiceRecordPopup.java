/*
 * Records a voice clip while a touch view is held down and shows a popup with a round progress bar
 * and elapsed/maximum time. The constructor wires an ALAudioRecorder that reports back to this
 * class as its RecordListener, and attaches RecordTouchListener to the touch view. That listener
 * starts and stops the recorder and toggles recording, recordLayout and progressLayout. A saved
 * file reaches RecordCallback.onAudioSaved from the touch listener on lift, from onTimeChanged, or
 * from onMaxDurationReached, and each path reports only while recording is true.
 */
package com.talrera.common.module.userinfo.business;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.common.ui.view.RoundProgressBar;
import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.android.ToastHelper;
import com.talrera.common.utils.tools.TextFormatter;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.media.recorder.ALAudioRecorder;
import com.talrera.common.utils.media.recorder.RecordListener;
import com.talrera.reliao.R;

public class VoiceRecordPopup implements RecordListener {
    boolean altShortTip = false;
    Context context;
    private View contentView;
    long endTime = 0;
    boolean inCall = false;
    /**
     * Recording limit in milliseconds, handed to the recorder. Divided by 1000, it gives the 180
     * shown as the total and compared in onTimeChanged.
     */
    private final int maxDurationMs = 180000;
    LinearLayout recordLayout;
    boolean cancelled = false;
    int recordedDuration = 0;
    RelativeLayout progressLayout;
    private View anchorView;
    RecordCallback callback;
    private PopupWindow popup = null;
    private TextView timeText;
    ALAudioRecorder recorder;
    private RoundProgressBar progressBar;
    /**
     * Static, so it applies to every instance; the touch listener refuses to record once
     * recordCount reaches it.
     */
    static int maxRecordCount = 3;
    int recordCount = 0;
    private View touchView;
    /**
     * True while the take is meant to be kept; a drag above the touch view clears it so the file
     * is not reported.
     */
    boolean recording = false;
    private TextView cancelText;
    long startTime = 0;

    public interface RecordCallback {
        void onAudioSaved(String str, int i);

        void onWindowDismissed();

        void onWindowShowed();
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * initView runs before the touch listener is attached, because a press calls showPopup, which
     * uses the views that initView sets.
     */
    public VoiceRecordPopup(Context ctx, String fileName, View anchorView, View touchView) {
        this.anchorView = anchorView;
        this.context = ctx;
        this.touchView = touchView;
        initView();
        this.recorder = new ALAudioRecorder(ctx, fileName, "", this.maxDurationMs, this);
        touchView.setOnTouchListener(this.touchListener);
    }

    private void initView() {
        this.contentView = View.inflate(this.context, R.layout.layout_record_round, null);
        this.popup = new PopupWindow(this.contentView, -2, -2);
        this.popup.setFocusable(false);
        this.popup.setOutsideTouchable(false);
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        this.progressBar = (RoundProgressBar) this.contentView.findViewById(R.id.bar_rpb);
        this.progressBar.setProgress(0);
        this.timeText = (TextView) this.contentView.findViewById(R.id.tv_progress);
        this.progressLayout = (RelativeLayout) this.contentView.findViewById(R.id.layout_progress);
        this.recordLayout = (LinearLayout) this.contentView.findViewById(R.id.record_layout2);
        this.cancelText = (TextView) this.contentView.findViewById(R.id.cancel_play);
    }

    final void showPopup() {
        this.popup.showAtLocation(this.anchorView, 17, 0, 0);
        this.progressBar.setProgress(0);
        // The label reads elapsed/maximum, starting at zero over maxDurationMs / 1000 = 180.
        this.timeText.setText(String.format("%s/%s", new Object[]{TextFormatter.formatMinutesSecondsQuoted(0, false), TextFormatter.formatMinutesSecondsQuoted(this.maxDurationMs / 1000, false)}));
        if (this.callback != null) {
            this.callback.onWindowShowed();
        }
    }

    final void dismissPopup() {
        this.popup.dismiss();
    }

    @Override
    public void onRecordStopped() {
        DebugLog.debug("录音结束");
    }

    @Override
    public void onError(ALAudioRecorder.ALAudioRecordErroCode errorCode) {
        // Any recorder error resets the reported duration and closes the popup; only the
        // no-storage and unknown codes show a toast.
        this.recordedDuration = 0;
        dismissPopup();
        switch (errorCode) {
            case AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE:
                ToastHelper.getInstance().showToast(this.context.getString(R.string.TxtSdcardUnmound));
                break;
            case AL_AUDIO_RECORD_TYPE_ERROR_UNKONW:
                ToastHelper.getInstance().showToast(this.context.getString(R.string.TxtUnknowError));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAmplitudeChanged(int amplitude) {
        DebugLog.debug("起始录音强度为" + amplitude);
        // Scales the amplitude to a percentage for the log: 16384 gives 50, and anything from
        // 32768 up logs as 100.
        int amplitudeValue = (amplitude * 100) / 32768;
        DebugLog.debug("录音强度为" + (amplitudeValue <= 100 ? amplitudeValue : 100));
    }

    @Override
    public void onTimeChanged(int recordTime) {
        DebugLog.debug("录音时间===" + recordTime);
        // recordedDuration is the value that every save path later passes to onAudioSaved.
        this.recordedDuration = recordTime;
        this.progressBar.setProgress(recordTime);
        this.timeText.setText(String.format("%s/%s", new Object[]{TextFormatter.formatMinutesSecondsQuoted(recordTime, false), TextFormatter.formatMinutesSecondsQuoted(this.maxDurationMs / 1000, false)}));
        this.cancelText.setText(String.format(this.context.getResources().getString(R.string.TxtReleaseToCancelSendAudioMsg), new Object[]{TextFormatter.formatMinutesSecondsQuoted(recordTime, false)}));
        // stop on its own once the maximum duration is reached
        if (recordTime * 1000 == this.maxDurationMs && AndroidFileUtils.isFileExist(this.recorder.getOutputPath())) {
            this.recorder.stop();
            if (this.recording) {
                DebugLog.debug("文件保存成功啦 " + this.recorder.getOutputPath());
                if (this.callback != null) {
                    this.callback.onAudioSaved(this.recorder.getOutputPath(), this.recordedDuration);
                }
            }
        }
    }

    /**
     * Sets how many clips count as already recorded; the touch listener checks this against
     * maxRecordCount on each touch.
     */
    public void setRecordCount(int i) {
        this.recordCount = i;
    }

    @Override
    public void onMaxDurationReached() {
        // Reports the file only if it exists, a callback is set and the finger is still in the
        // recording state; only then is recording cleared.
        dismissPopup();
        if (AndroidFileUtils.isFileExist(this.recorder.getOutputPath())) {
            DebugLog.debug("文件保存成功啦 " + this.recorder.getOutputPath());
            if (this.callback != null && this.recording) {
                this.callback.onAudioSaved(this.recorder.getOutputPath(), this.recordedDuration);
                this.recording = false;
            }
        }
    }

    /**
     * When set, the touch listener shows the second too-short message instead of the first.
     */
    public void setAltShortTip(boolean b) {
        this.altShortTip = b;
    }

    /**
     * Created during field initialisation, before the constructor body attaches it to the touch
     * view.
     */
    private View.OnTouchListener touchListener = new RecordTouchListener(this);
}
