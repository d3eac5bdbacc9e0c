/*
 * Handles a tap on a message's resend control. The tapped ChatMessage, taken from the view tag, is
 * readdressed from selfUser to the chat partner and stored as the activity's currentMessage and
 * currentNewsId, which the dialog callbacks then act on. A message flagged as limited while no
 * gift is recorded leads to the gift dialog; any other message gets a dialog wired to
 * CancelResendCallback and ResendConfirmCallback.
 */
package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

class ResendClickListener implements View.OnClickListener {
    final ChatMainActivity activity;

    ResendClickListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChatMessage message = (ChatMessage) v.getTag();
        DebugLog.debug("ivRotate--newsId:" + message.getNewsid());

        // The tag object itself is modified, so these fields stay changed even if the dialog is
        // dismissed.
        message.setFromId(activity.selfUser.getJid());
        message.setToId(VoiceUrlUtils.normalizeSuffix(activity.chatUser.getId()));
        message.setChatType("chat");
        message.setVip(activity.chatUser.isVip());
        message.setId(activity.chatUser.getId());
        activity.currentMessage = message;
        activity.currentNewsId = message.getNewsid();

        if (message.isMessageLimit() && !activity.hasSentGift) {
            DialogUtils.showTipDialogWithCallback(activity.appContext,
                    activity.getString(R.string.send_gift_tips),
                    activity.getString(R.string.send_gift_ok),
                    DialogPlus.Gravity.CENTER,
                    new GiftShopCallback(this)
            );
        } else {
            DialogUtils.showMessageDialog(activity.appContext,
                    activity.getString(R.string.Txt_chat_resendCon),
                    activity.getString(R.string.Txt_cancle),
                    activity.getString(R.string.Txt_sure),
                    DialogPlus.Gravity.CENTER,
                    new CancelResendCallback(this),
                    new ResendConfirmCallback(this)
            );
        }
    }
}
