/*
 * Scrolls the chat's scroll view so the bottom of the message container is in view: with a
 * viewport of 800 and content of 1200 it scrolls to y 400, while content that fits, or zero
 * heights before layout, leaves it alone. Any exception is caught and only logged.
 */
package com.talrera.common.module.chat;

import com.talrera.common.utils.log.DebugLog;

class ScrollViewFitDelayTask implements Runnable {
    final ChatMainActivity.MessageReceiver activity;

    ScrollViewFitDelayTask(ChatMainActivity.MessageReceiver activity) {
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
