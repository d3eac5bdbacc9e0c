package com.talrera.common.module.chat;

import android.view.View;

import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * Turns a tapped gift item into the activity's currentMessage, addressed from the user to the chat
 * partner, then asks for confirmation. The confirm step opens the shop through
 * GiftConfirmCallback.
 */
class GiftClickListener implements View.OnClickListener {
    final ChatMainActivity activity;

    GiftClickListener(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be a ChatMessage. It becomes shared state that
        // SaveGiftMessageRunnable and UpdateGiftMessageRunnable later read.
        activity.currentMessage = (ChatMessage) view.getTag();
        activity.currentMessage.setFromId(activity.selfUser.getJid());
        activity.currentMessage.setToId(VoiceUrlUtils.normalizeSuffix(activity.chatUser.getId()));
        activity.currentMessage.setChatType("chat");
        // Takes the partner's VIP flag; UpdateGiftMessageRunnable later overwrites it with the
        // user's own.
        activity.currentMessage.setVip(activity.chatUser.isVip());
        activity.currentMessage.setId(activity.chatUser.getId());
        activity.currentNewsId = activity.currentMessage.getNewsid();
        DialogUtils.showTipDialogWithCallback(activity.appContext, activity.getString(R.string.send_gift_tips), activity.getString(R.string.send_gift_ok), DialogPlus.Gravity.CENTER, new GiftConfirmCallback(this));
    }
}
