package com.talrera.common.module.chat;

import com.talrera.common.application.TalreraApplication;

/**
 * Loads one page of messages for the current chat, prepends them to messageList, publishes the
 * list through ChatMessageBroadCast and clears the unread count.
 */
class LoadHistoryRunnable implements Runnable {
    final ChatMainActivity activity;

    LoadHistoryRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChatMessageListState state = TalreraApplication.getLocalTalrera().getDatabaseUtil().queryMessages(activity.chatUser.getId(), activity.pageIndex);
        activity.canLoadMore = state.isLoaded();
        if (state.getMessages() != null && state.getMessages().size() > 0) {
            // Inserted at index 0, ahead of the messages already in the list.
            activity.messageList.addAll(0, state.getMessages());
            if (null == activity.messageBroadcast) {
                activity.messageBroadcast = new ChatMessageBroadCast();
            }
            activity.messageBroadcast.addMessage(activity.messageList, activity.chatUser.getId());
        }
        // Runs whether or not the page had any messages.
        TalreraApplication.getLocalTalrera().getDatabaseUtil().clearUnreadCount(activity.chatUser.getId());
    }
}
