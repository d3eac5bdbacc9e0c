/*
 * Receives the reply to the find-list query started by DiscoverFindFragment.loadData and applies
 * it to that fragment's adapter and list view. The three flags are fixed at construction and
 * record which indicators that request opened. Most of the indicator handling is therefore gated
 * by those flags.
 */
package com.talrera.common.module.discover.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.xmpp.packet.XMPPError;

class DiscoverFindCallback implements ResultCallback<DiscoverResults> {
    final DiscoverFindFragment fragment;
    private final boolean isPullRefresh;
    private final boolean isLoadMore;
    private final boolean isProgress;

    DiscoverFindCallback(DiscoverFindFragment findFragment,
                         boolean isPullRefresh, boolean isLoadMore, boolean isProgress) {
        this.fragment = findFragment;
        this.isPullRefresh = isPullRefresh;
        this.isLoadMore = isLoadMore;
        this.isProgress = isProgress;
    }

    @Override
    public void onSuccess(DiscoverResults result) {
        this.fragment.hideProgress();
        // A pull-refresh replaces the whole list. Every other request appends to the end, and that
        // includes the first load from initView, which runs with isPullRefresh false.
        if (this.isPullRefresh) {
            this.fragment.adapter.replaceList(result.getItems());
            this.fragment.listView.onRefreshComplete();
        } else {
            this.fragment.adapter.addListAtEnd(result.getItems());
        }

        if (this.isLoadMore) {
            this.fragment.listView.onLoadmoreComplete();
        }

        if (this.isProgress) {
            this.fragment.hideProgress();
        }
    }

    @Override
    public void onError(XMPPError error) {
        // The refresh indicator is ended on every error, whether or not this request was a
        // pull-refresh.
        this.fragment.listView.onRefreshComplete();
        if (this.isLoadMore) {
            this.fragment.listView.onLoadmoreComplete();
        }
        if (this.isProgress) {
            this.fragment.hideProgress();
        }
    }
}
