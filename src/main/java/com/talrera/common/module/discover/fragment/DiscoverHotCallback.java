/*
 * Applies the hot-list reply to DiscoverHotFragment. The locally stored unlock state is merged
 * into the items first. The items then replace or extend the adapter's list, and the loading
 * indicators are closed. The two flags record what the originating requestData call opened.
 */
package com.talrera.common.module.discover.fragment;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.DiscoverHotResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.util.List;

class DiscoverHotCallback implements ResultCallback<DiscoverHotResults> {
    final DiscoverHotFragment fragment;
    private final boolean isPullRefresh;
    private final boolean isProgress;

    DiscoverHotCallback(DiscoverHotFragment discoverHotFragment,
                        boolean isPullRefresh, boolean isProgress) {
        this.fragment = discoverHotFragment;
        this.isPullRefresh = isPullRefresh;
        this.isProgress = isProgress;
    }

    @Override
    public void onSuccess(DiscoverHotResults result) {
        List<DiscoverHotItem> items = result.getItems();
        // The merge runs before the adapter sees the list, so rows first draw with the locally
        // known unlock state. A null list is accepted, because updateUnlockStatus skips it.
        this.fragment.updateUnlockStatus(items);
        if (this.isPullRefresh) {
            this.fragment.adapter.replaceList(items);
            this.fragment.listView.onRefreshComplete();
        } else {
            this.fragment.adapter.addListAtEnd(items);
        }
        if (this.isProgress) {
            this.fragment.hideLoading();
        }
        // Load-more is ended on every success, even for requests that never started it.
        this.fragment.listView.onLoadmoreComplete();
    }

    @Override
    public void onError(XMPPError error) {
        // On error the loading view is hidden unconditionally, whereas on success it is hidden
        // only when isProgress is set.
        this.fragment.hideLoading();
        if (this.isPullRefresh) {
            this.fragment.listView.onRefreshComplete();
        }
        this.fragment.listView.onLoadmoreComplete();
    }
}
