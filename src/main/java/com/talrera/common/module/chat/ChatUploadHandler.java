/*
 * Turns upload results for the chat screen into database writes and sends. Two what codes report a
 * finished image or voice upload and fill server URLs into the activity's lastPicMessage or
 * lastAudioMessage; two others mark that message failed. The chosen follow-up task runs on a new
 * thread that reads the same field when it starts, and each handled code ends by broadcasting the
 * updated message so views refresh.
 */
package com.talrera.common.module.chat;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.media.ImageBean;

class ChatUploadHandler extends Handler {
    final ChatMainActivity activity;

    ChatUploadHandler(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch, so the activity hears that the upload ended even for codes that
        // fall to default.
        activity.onUploadFinished();
        switch (msg.what) {
            case 110:
                // obj must be an ImageBean holding the small and large image URLs.
                ImageBean mImageBean = (ImageBean) msg.obj;
                activity.lastPicMessage.setThumbfield(mImageBean
                        .getSamllImageUrl());
                activity.lastPicMessage.setLargefield(mImageBean
                        .getLargeimageUrl());
                activity.lastPicMessage
                        .setIsSuccess(0);
                // Gift flag and send count live in preferences keyed by the partner's id; the flag
                // is also cached on the activity, where ResendClickListener reads it.
                activity.hasSentGift = TalreraApplication.getLocalTalrera()
                        .getSpManager()
                        .getBoolean("sendGiftTa" + activity.chatUser.getId(), false);
                int length = TalreraApplication.getLocalTalrera().getSpManager()
                        .getInt("sendTaLength" + activity.chatUser.getId(), 0);
                //男性未赠送礼物且已发送过消息时,标记为受限消息
                if (!activity.hasSentGift
                        && length >= 1
                        && TextUtils.equals(
                        activity.selfUser.getSex(),
                        "male")) {
                    // Example: male sender, no gift stored, sendTaLength 1, so the image gets
                    // status 1 and the limit flag and is only stored; a stored gift or a length of
                    // 0 sends it through SendImageTask instead.
                    activity.lastPicMessage.setIsSuccess(1);
                    activity.lastPicMessage.setMessageLimit(true);
                    new Thread(new SaveGiftImageTask(this)).start();
                } else {
                    new Thread(new SendImageTask(this)).start();
                }
                ChatMessageBroadCast.addUpdateMessage(activity.lastPicMessage);
                break;
            case 111:
                // Failure path: status 1 and a local save keep the image in the conversation, but
                // nothing is sent.
                DebugLog.debug("图片上传失败");
                activity.lastPicMessage
                        .setIsSuccess(1);
                new Thread(new SaveFailedImageTask(this)).start();
                ChatMessageBroadCast.addUpdateMessage(activity.lastPicMessage);
                break;
            case 112:
                // obj here is the uploaded voice URL string.
                String VoiceUrl = (String) msg.obj;
                DebugLog.debug("语音留言上传成功,开始发送数据,path=" + VoiceUrl);
                activity.lastAudioMessage.setVoicefield(VoiceUrl);
                //是否是阅后即焚模式
                activity.lastAudioMessage
                        .setTurnafterread(activity.isDestroyMode);
                // This VIP flag comes from the partner; SendVoiceTask overwrites it with the
                // sender's own flag when it actually sends.
                activity.lastAudioMessage.setVip(activity.chatUser.isVip());
                activity.lastAudioMessage
                        .setIsSuccess(0);
                activity.hasSentGift = TalreraApplication.getLocalTalrera()
                        .getSpManager()
                        .getBoolean("sendGiftTa" + activity.chatUser.getId(), false);
                int sendTaLength = TalreraApplication.getLocalTalrera()
                        .getSpManager()
                        .getInt("sendTaLength" + activity.chatUser.getId(), 0);
                // 语音消息
                if (!activity.hasSentGift
                        && sendTaLength >= 1
                        && TextUtils.equals(
                        activity.selfUser.getSex(),
                        "male")) {
                    activity.lastAudioMessage.setIsSuccess(1);
                    activity.lastAudioMessage.setMessageLimit(true);
                    new Thread(new SaveGiftVoiceTask(this)).start();
                } else {
                    new Thread(new SendVoiceTask(this)).start();
                }
                ChatMessageBroadCast.addUpdateMessage(activity.lastAudioMessage);
                break;
            case 113:
                DebugLog.debug("语音留言上传失败");
                activity.lastAudioMessage
                        .setIsSuccess(1);
                new Thread(new SaveFailedVoiceTask(this)).start();
                ChatMessageBroadCast.addUpdateMessage(activity.lastAudioMessage);
                break;
            default:
                break;
        }
    }
}
