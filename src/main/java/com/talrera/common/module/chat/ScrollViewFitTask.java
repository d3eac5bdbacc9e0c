/*
 * Brings the newest messages into view by scrolling to the container height minus the viewport
 * height, e.g. 1500 minus 900 gives 600; no scroll when the content is shorter. Exceptions are
 * caught and logged only.
 */
package com.talrera.common.module.chat;

import com.talrera.common.utils.log.DebugLog;

class ScrollViewFitTask implements Runnable {
    final ChatMainActivity.MessageReceiver activity;

    ScrollViewFitTask(ChatMainActivity.MessageReceiver activity) {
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
