package com.talrera.common.module.chat;

import com.talrera.common.utils.log.DebugLog;

/**
 * Scrolls the chat to its bottom by an explicit offset instead of fullScroll, so focus is not
 * moved; errors are only logged.
 */
class ScrollToBottomRunnable implements Runnable {
    final ChatMainActivity activity;

    ScrollToBottomRunnable(final ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            DebugLog.debug("得高度 post runabe thread id=" + Thread.currentThread().getId());
            int scrollViewHeight = activity.scrollView.getHeight();
            int linearLayoutHeight = activity.messageContainer.getHeight();
            DebugLog.debug("得高度 scrollViewHeight=" + scrollViewHeight + " linearLayoutHeight=" + linearLayoutHeight);
            // The offset is content height minus viewport height: 1200 and 800 give scrollTo(0,
            // 400). If the content fits, or nothing is laid out yet and both heights are 0, no
            // scroll happens.
            if (linearLayoutHeight > scrollViewHeight) {
                activity.scrollView.scrollTo(0, linearLayoutHeight - scrollViewHeight);
            }
        } catch (Exception e) {
            DebugLog.debug("滑动到底部出错啦");
        }
    }
}
