package com.talrera.common.module.chat;

/**
 * Sends the gift message held in currentMessage after stamping it with the user's own profile
 * fields; nothing is saved to the database here.
 */
class UpdateGiftMessageRunnable implements Runnable {
    final ChatMainActivity activity;

    UpdateGiftMessageRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentMessage.setAvatarUrl(activity.selfUser.getAvatarUrl());
        activity.currentMessage.setNick(activity.selfUser.getNick());
        activity.currentMessage.setSex(activity.selfUser.getSex());
        activity.currentMessage.setAge(activity.selfUser.getAge());
        // This replaces the VIP flag that GiftClickListener copied from the chat partner.
        activity.currentMessage.setVip(activity.selfUser.isVip());
        activity.uploader.sendChatMessage(activity.currentMessage);
    }
}
