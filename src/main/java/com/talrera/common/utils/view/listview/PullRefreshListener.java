/*
 * Handles a pull-to-refresh gesture for the owner. While the owner's refreshing flag is set, the
 * pull is only logged. Otherwise it sets the flag, puts the current abbreviated date and time in
 * the header's last-updated label, resets the page window and tells the owner's listener to
 * refresh. The flag stays set until the owner clears it.
 */
package com.talrera.common.utils.view.listview;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.utils.log.DebugLog;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PullRefreshAndLoadMoreView owner;

    PullRefreshListener(PullRefreshAndLoadMoreView pullRefreshAndLoadMoreView) {
        owner = pullRefreshAndLoadMoreView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (owner.refreshing) {
            // 如果已经再刷新了，直接屏蔽掉新的请求
            DebugLog.debug("卡住了");
        } else {
            owner.refreshing = true;
            String label = DateUtils.formatDateTime(TalreraApplication.getLocalTalrera().getContext(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // Resetting before the callback lets the listener read the reset indices.
            owner.setLoadIndex(true);
            if (owner.loadStateListener != null) {
                DebugLog.debug("执行下拉刷新，回调通知开始重新加载");
                owner.loadStateListener.onRefresh(owner);
            }

        }
    }
}
