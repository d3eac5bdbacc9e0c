/*
 * Stores an outgoing chat message and fills in the sender's avatar, nick, sex and age from the
 * local user's vcard, plus the VIP flag from the activity. It then sends the message through
 * MessageSender and shows a toast.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.server.ChatMessage;
import com.talrera.common.module.server.MessageSender;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.reliao.R;

class SaveChatMessageRunnable implements Runnable {

    final VcardActivity activity;

    private final ChatMessage message;

    SaveChatMessageRunnable(VcardActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is saved before any of the sender fields below are set on it.
        activity.saveChatMessage(message);
        // When there is no avatar, the small-avatar URL falls back to an empty string instead of
        // dereferencing null.
        message.setAvatarUrl(TalreraApplication.getLocalTalrera().getVcard().getAvatar() != null
                ? TalreraApplication.getLocalTalrera().getVcard().getAvatar().getSmallavatar() : "");
        message.setNick(TalreraApplication.getLocalTalrera()
                .getVcard().getNick());
        message.setSex(TalreraApplication.getLocalTalrera()
                .getVcard().getSex());
        message.setAge(TalreraApplication.getLocalTalrera()
                .getVcard().getAge());
        message.setVip(activity.isVip());
        Singletons.getInstance(MessageSender.class).sendChatMessage(message);
        activity.showToast(R.string.Txt_vc_toast);
    }
}
