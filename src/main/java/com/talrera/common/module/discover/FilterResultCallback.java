/*
 * Fills the results list from one reply, then ends whichever loading indicators the request
 * started with: the refresh spinner, the load-more footer and the progress dialog. A success
 * writes to the activity's adapter and its hasMore flag. An error or onResult only ends the
 * indicators and leaves the list as it was.
 */
package com.talrera.common.module.discover;

import com.talrera.common.module.common.callback.IqCallback;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.discover.bean.DiscoverResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.List;

/**
 * One page of filter results: replaces the list on a refresh, else appends; a full page of ten
 * means there may be more.
 */
class FilterResultCallback implements IqCallback<DiscoverResults> {
    final FilterResultActivity activity;
    private final boolean isFreshing;
    private final boolean isLoadmore;
    private final boolean showProgress;

    FilterResultCallback(FilterResultActivity activity, boolean isFreshing, boolean isLoadmore,
            boolean showProgress) {
        this.activity = activity;
        this.isFreshing = isFreshing;
        this.isLoadmore = isLoadmore;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(DiscoverResults result) {
        // A null result reaches the adapter as a null list.
        List<DiscoverItem> items = result == null ? null : result.getItems();
        if (isFreshing) {
            activity.adapter.replaceList(items);
        } else {
            activity.adapter.addListAtEnd(items);
        }
        // Ten or more items, for example 10, set hasMore; 7 items or a null list clear it.
        activity.hasMore = items != null && items.size() >= 10;
        finish();
    }

    @Override
    public void onError(int code, XMPPError error) {
        finish();
    }

    @Override
    public void onResult(int code, DiscoverResults result) {
        finish();
    }

    /**
     * Each flag ends only its own indicator, so a plain refresh never touches the load-more
     * footer.
     */
    private void finish() {
        if (isFreshing) {
            activity.listView.onRefreshComplete();
        }
        if (isLoadmore) {
            activity.listView.onLoadmoreComplete();
        }
        if (showProgress) {
            activity.dismissLoadingDialog();
        }
    }
}
