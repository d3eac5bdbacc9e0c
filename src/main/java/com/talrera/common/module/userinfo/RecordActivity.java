/*
 * Manages the user's recorded voice clips. A VoiceRecordPopup records clips, onAudioSaved hands
 * each one to FileUploadManager, and a RecordAdapter shows them in a grid with play, delete and
 * select-as-intro actions. The existing clips are requested from UserInfoLogic at startup. The
 * back key runs checkAndFinish, which uploads the list through sendVoiceintro when the list is
 * empty or has a clip marked as intro. playing and playingPosition track the clip that VoicePlayer
 * is playing. Playback is paused when the recorder window shows, when the activity stops, when a
 * clip is deleted and when the record button state changes.
 */
package com.talrera.common.module.userinfo;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.application.VersionConfig;
import com.talrera.common.module.photos.business.FileUploadManager;
import com.talrera.common.module.userinfo.adapter.RecordAdapter;
import com.talrera.common.module.userinfo.bean.Voice;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.module.userinfo.business.VoicePlayer;
import com.talrera.common.module.userinfo.business.VoiceRecordPopup;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <b>Description:</b> 录音 <br>
 */

public class RecordActivity extends BaseActivity implements RecordAdapter.RecordListener, VoiceRecordPopup.RecordCallback {
    public static final String VOICE_LEN = "voice_len";
    @ViewInject(R.id.iv_recordind_voice)
    private ImageView recordIndicator;

    @ViewInject(R.id.gv_record)
    private GridView recordGrid;

    @ViewInject(R.id.iv_back)
    private ImageView backButton;

    private boolean playing;

    /**
     * -1 until a clip is tapped; after that, the adapter position of the last clip tapped.
     */
    private int playingPosition = -1;

    @ViewInject(R.id.tv_edit)
    TextView editButton;

    /**
     * Created on first use in initAudioRecorder and dropped in onDestroy.
     */
    VoiceRecordPopup audioRecorder;

    RecordAdapter adapter;

    List<Voice> voices;

    VoicePlayer audioPlayer;

    public final static int REQUEST_CODE = 5;

    private Context context;

    boolean recordable = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();

        context = this;

        initButtons();

        initViews();

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Uses context and recordIndicator, so it depends on initWidgets having run first.
        initAudioRecorder();
        loadVoiceIntros();
        initAdapter();
    }

    private void loadVoiceIntros() {
        try {
            Singletons.getInstance(UserInfoLogic.class).getVoiceintros(new VoiceIntrosCallback(this));
        } catch (NoNetworkException e) {
            showToast(R.string.no_network);
            e.printStackTrace();
        }
    }

    private void initViews() {

        voices = new ArrayList<Voice>();
        audioPlayer = new VoicePlayer(context);


    }

    private void initAudioRecorder() {
        if (audioRecorder == null) {
            audioRecorder
                    = new VoiceRecordPopup(context, VersionConfig.AUDIO_PATH, findViewById(R.id.layout_ll_record),
                    recordIndicator);
        }
        audioRecorder.setCallback(this);
        audioRecorder.setAltShortTip(true);
    }

    private void initButtons() {
        editButton.setOnClickListener(new RecordBackClickListener(this));
        backButton.setOnClickListener(new RecordEditClickListener(this));
    }

    private void initAdapter() {
        adapter = new RecordAdapter(context);
        adapter.setListener(this);
        recordGrid.setAdapter(adapter);
    }

    // 供同包的回调类调用
    static void updateRecordButton(RecordActivity activity, boolean enabled) {
        activity.setRecordButtonEnabled(enabled);
    }

    /**
     * Pauses playback and sets the indicator's clickable, enabled and focusable states together.
     */
    private void setRecordButtonEnabled(boolean enabled) {
        audioPlayer.pausePlayback();
        recordIndicator.setClickable(enabled);
        recordIndicator.setEnabled(enabled);
        recordIndicator.setFocusable(enabled);
    }


    @Override
    public void onAudioSaved(final String path, final int time) {
        // The upload call takes only the path, so the recorded duration travels in the callback.
        final AudioUploadCallback callback = new AudioUploadCallback(this, time);
        Singletons.getInstance(FileUploadManager.class).updateLoadAudio(path, callback);
    }

    /**
     * 检查是否有设置自我介绍
     */
    private boolean hasIntro(List<Voice> list) {
        // Returns true at the first clip flagged as intro; a null or empty list gives false.
        if (list != null && list.size() > 0) {
            for (Voice item : list) {
                if (item.isIsintro()) {
                    return true;
                }
            }
        }
        return false;
    }

    final int getIntroLength(List<Voice> list) {
        // Returns the length of the first intro clip, or 0 when the list is null or empty or has
        // no intro. For example, clips [len 5, len 8 flagged as intro] give 8.
        if (list != null && list.size() > 0) {
            for (Voice item : list) {
                if (item.isIsintro()) {
                    return item.getLen();
                }
            }
        }
        return 0;
    }

    private void uploadVoiceIntros() {

        try {
            // showContent is called before the request, and hideContent is called here only on the
            // no-network path.
            showContent();
            Singletons.getInstance(UserInfoLogic.class).sendVoiceintro(voices, new VoiceIntroUploadCallback(this));
        } catch (NoNetworkException e) {
            hideContent();
            showToast(R.string.no_network);
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowShowed() {
        audioPlayer.pausePlayback();
    }

    @Override
    public void onWindowDismissed() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        audioPlayer.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the field cleared here; onStop has already paused it.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (audioRecorder != null) {
            audioRecorder = null;
        }
    }


    @Override
    public void recordSelect(int position) {
        // resetInstro runs before the chosen voice is flagged, so it cannot clear the flag set
        // below.
        adapter.resetInstro();
        Voice voice = (Voice) adapter.getItem(position);
        voice.setIsintro(true);
        adapter.update(voice);
    }

    @Override
    public void onClickDelete(int position) {
        audioPlayer.pausePlayback();
        playing = false;
        // Removes by grid position, so this relies on the adapter's positions matching the indexes
        // in voices. The recorder is then given the new count.
        voices.remove(position);
        adapter.replaceList(voices);
        audioRecorder.setRecordCount(voices.size());
    }

    @Override
    public void onclickPlay(int position, String path, TextView timeView) {
        // Tapping the clip that is playing stops it. Tapping another clip stops the current one
        // and plays the new one.
        boolean sameClip = playing && playingPosition == position;
        if (playing && !sameClip) {
            adapter.setPlayState(playingPosition, 0);
        }
        // Example: clip 2 is playing and clip 5 is tapped. sameClip is false, clip 2 is reset to
        // 0, playing stays true, and clip 5 is marked 1 and played. Tapping clip 5 again makes
        // sameClip true, so playing becomes false and clip 5 is reset to 0.
        playing = !sameClip;
        playingPosition = position;
        // Stops the current sound before either starting the new clip or leaving playback stopped.
        audioPlayer.pausePlayback();

        if (playing) {
            adapter.setPlayState(position, 1);

            // The callback receives the row position and its time view.
            audioPlayer.playWithCallback(path, new AudioPlayCallback(this, position, timeView));

        } else {
            audioPlayer.pausePlayback();
            adapter.setPlayState(position, 0);
        }

    }

    /**
     * 列表为空或已选自我介绍则上传, 否则提示
     */
    final void checkAndFinish() {
        if (voices.isEmpty()) {
            uploadVoiceIntros();
            return;
        }
        if (hasIntro(voices)) {
            uploadVoiceIntros();
        } else {
            showToast(getString(R.string.select_record_tips));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back presses, so the default back action never runs; checkAndFinish decides
        // what happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            checkAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
