/*
 * Aligns the bottom of the message container with the scroll view: for heights 600 and 1000 it
 * scrolls to 400, and does nothing when the content fits or the views are not yet measured.
 * Exceptions are swallowed after a log line.
 */
package com.talrera.common.module.chat;

import com.talrera.common.utils.log.DebugLog;

class ScrollViewFitRetryTask implements Runnable {
    final ChatMainActivity.MessageReceiver activity;

    ScrollViewFitRetryTask(ChatMainActivity.MessageReceiver activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            DebugLog.debug("得高度 post runabe thread id="+Thread.currentThread().getId());
            int scrollViewHeight = activity.chatActivity.scrollView.getHeight();
            int linearLayoutHeight = activity.chatActivity.messageContainer.getHeight();
            DebugLog.debug("得高度 scrollViewHeight=" + scrollViewHeight+ " linearLayoutHeight="+linearLayoutHeight);
            if (linearLayoutHeight > scrollViewHeight) {
                activity.chatActivity.scrollView.scrollTo(0,linearLayoutHeight - scrollViewHeight);
            }
        } catch (Exception e){
            DebugLog.debug("滑动error");
        }
    }
}
