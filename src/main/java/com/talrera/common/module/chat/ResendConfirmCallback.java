/*
 * Performs the resend once the user agrees in the resend dialog, acting on the activity's
 * currentMessage. With no authenticated XMPP connection it does nothing at all, not even a
 * broadcast.
 */
package com.talrera.common.module.chat;

import android.text.TextUtils;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;

class ResendConfirmCallback implements DialogUtils.CancelCallback {
    final ResendClickListener parent;

    ResendConfirmCallback(ResendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        if (XMPPUtils.getXMPPConnection() != null
                && XMPPUtils.getXMPPConnection().isAuthenticated()) {
            // An image with no thumbnail URL never finished uploading, so it is uploaded again
            // from its local path as lastPicMessage, with status 2 set before the upload starts.
            if (TextUtils.equals(parent.activity.currentMessage.getMsgType(),
                    "pic")
                    && TextUtils.isEmpty(parent.activity.currentMessage
                    .getThumbfield())) {
                String imagePath = parent.activity.currentMessage.getLocalPicPath();

                parent.activity.imageFile = new File(imagePath);
                parent.activity.lastPicMessage = parent.activity.currentMessage;
                parent.activity.currentMessage.setIsSuccess(2);
                parent.activity.upload();
            } else if (TextUtils.equals(parent.activity.currentMessage.getMsgType(),
                    "audio")
                    && TextUtils.isEmpty(parent.activity.currentMessage
                    .getVoicefield())) {
                // An audio note without a voice URL is uploaded again from its local file, and the
                // result goes to the activity's mHandler.
                parent.activity.lastAudioMessage = parent.activity.currentMessage;
                parent.activity.currentMessage.setIsSuccess(2);
                parent.activity.uploader.uploadAudio(parent.activity.currentMessage.getLocalVoicePath(),
                        ChatMainActivity.class.getName(), parent.activity.mHandler);
                DebugLog.debug("请求上传语音 ");

            } else {
                // Anything else, including media that already has its URL, is just resent: status
                // 0 and a MessageResendTask on the executor named after ChatMainActivity.
                parent.activity.currentMessage.setIsSuccess(0);
                TaskExecutor.getInstance(ChatMainActivity.class.getName())
                        .submit(new MessageResendTask(this));
            }
            // Broadcast after all three branches so the view shows the new status at once.
            ChatMessageBroadCast.addUpdateMessage(parent.activity.currentMessage);
        }
    }
}
