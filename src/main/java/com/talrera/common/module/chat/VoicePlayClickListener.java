package com.talrera.common.module.chat;

import android.text.TextUtils;
import android.view.View;

import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.log.DebugLog;

/**
 * Handles a tap on a voice message. The view's tag holds its ChatMessage; a tap on an untagged
 * view does nothing.
 */
class VoicePlayClickListener implements View.OnClickListener {

    final ChatMainActivity activity;
    private final boolean isMine;

    VoicePlayClickListener(ChatMainActivity activity, boolean isMine) {
        this.activity = activity;
        this.isMine = isMine;
    }

    @Override
    public void onClick(View v) {

        ChatMessage currmsg = (ChatMessage) v.getTag();
        if (currmsg == null) {
            return;
        }
        // Stored on the activity so that its dialogs and stopVoice can act on the tapped item
        // later.
        activity.voiceItemView = v;
        activity.voiceMessage = currmsg;
        DebugLog.debug("currmsg.isTurnafterread():" + activity.voiceMessage.isTurnafterread() + "isMy:" + isMine);
        String strf = "";
        // The local file is preferred; the remote voicefield is used only when no local path is
        // stored.
        if (TextUtils.isEmpty(currmsg.getLocalVoicePath())) {
            strf = currmsg.getVoicefield();
        } else {
            strf = currmsg.getLocalVoicePath();
        }
        final String strvoice = strf;
        // Turn-after-read voice from another user is not played directly. Any current playback
        // goes through stopVoice, and a confirmation dialog decides what happens next.
        if (!activity.voiceMessage.isTurnafterread() || isMine) {

            // Tapping the clip that is already playing only calls stopVoice and sets no new path.
            if (activity.audioPlayer.isPlaying() && activity.imagePath.equals(strvoice)) {
                activity.stopVoice();
            } else if (activity.audioPlayer.isPlaying() && !activity.imagePath.equals(strvoice)) {
                activity.stopVoice();
                DebugLog.debug("语音地址" + strvoice);
                // Any path containing ".amr" goes to the AMR slot. The other slot is set to "", so
                // only one source is set at a time.
                if (strvoice.contains(".amr")) {
                    activity.audioPlayer.setAmrPath(strvoice);
                    activity.audioPlayer.setVoicePath("");
                } else {
                    activity.audioPlayer.setVoicePath(strvoice);
                    activity.audioPlayer.setAmrPath("");
                }
                activity.playVoiceSig();

            } else {
                DebugLog.debug("语音地址" + strvoice);
                if (strvoice.contains(".amr")) {
                    activity.audioPlayer.setAmrPath(strvoice);
                    activity.audioPlayer.setVoicePath("");
                } else {
                    activity.audioPlayer.setVoicePath(strvoice);
                    activity.audioPlayer.setAmrPath("");
                }
                activity.playVoiceSig();
            }
            // Remembered so the next tap can tell whether the same clip was tapped again.
            activity.imagePath = strvoice;
        } else {
            if (activity.audioPlayer.isPlaying()) {
                activity.stopVoice();
            }
            activity.showConfirmDialog(activity.voiceItemView, activity.voiceMessage, strvoice);

        }
    }

}
