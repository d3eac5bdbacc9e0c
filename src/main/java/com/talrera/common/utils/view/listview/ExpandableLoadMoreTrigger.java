/*
 * Moves the owning expandable list to its next page window, then notifies the owner's load-state
 * listener to load more, so the listener reads the updated indices.
 */
package com.talrera.common.utils.view.listview;

import com.talrera.common.utils.log.DebugLog;

class ExpandableLoadMoreTrigger implements LoadMoreCallback {
    @Override
    public void onLoadMore() {
        owner.setLoadIndex(false);
        if(owner.loadStateListener != null)
        {
            DebugLog.debug("已到底部，回调通知开始加载更多");
            owner.loadStateListener.onLoadMore(owner);
        }
    }

    final PullRefreshExpandableListView owner;

    ExpandableLoadMoreTrigger(PullRefreshExpandableListView refreshExpandableListView)
    {
        owner = refreshExpandableListView;
    }
}
