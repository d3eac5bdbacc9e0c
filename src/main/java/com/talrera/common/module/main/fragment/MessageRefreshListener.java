/*
 * Starts a message reload on pull-down unless the fragment's refreshing flag says a load is
 * already running; load-more does nothing.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.view.listview.PullRefreshAndLoadMoreView;

class MessageRefreshListener implements PullRefreshAndLoadMoreView.LoadStateListener {
    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreView view) {
        DebugLog.debug("下拉刷新");
        if (fragment.refreshing) {
            DebugLog.debug("正在刷新数据");
        } else {
            // The flag is set before the query starts, so a second pull-down during the load is
            // only logged.
            fragment.refreshing = true;
            fragment.getChatMessage(1);
        }
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreView view) {
    }
}
