/*
 * Moves the owner to its next page window. Then, only if a load-state listener exists, it starts
 * the owner's timeout and notifies the listener to load more.
 */
package com.talrera.common.utils.view.listview;

import com.talrera.common.utils.log.DebugLog;

class LoadMoreTrigger implements LoadMoreCallback {

    final PullRefreshAndLoadMoreView owner;

    LoadMoreTrigger(PullRefreshAndLoadMoreView pullRefreshAndLoadMoreView) {
        owner = pullRefreshAndLoadMoreView;
    }

    @Override
    public void onLoadMore() {
        owner.setLoadIndex(false);
        if (owner.loadStateListener != null) {
            DebugLog.debug("已到底部，回调通知开始加载更多");
            owner.startTimeout();
            owner.loadStateListener.onLoadMore(owner);
        }
    }
}
