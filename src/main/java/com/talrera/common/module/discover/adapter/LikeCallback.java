/*
 * Handles a like response. A non-null result marks the item as liked today and refreshes the
 * adapter reached through the runnable, so the row redraws with the pressed heart and no like
 * listener. Errors are ignored, which leaves the item unchanged.
 */
package com.talrera.common.module.discover.adapter;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.friends.bean.LikeResults;
import com.talrera.common.xmpp.packet.XMPPError;

class LikeCallback implements ResultCallback<LikeResults> {
    private final DiscoverItem item;
    final LoveRunnable task;

    LikeCallback(LoveRunnable task, DiscoverItem item) {
        this.task = task;
        this.item = item;
    }

    @Override
    public void onSuccess(LikeResults result) {
        if (result != null) {
            // One is any non-zero value, so on the next bind the adapters show the pressed heart.
            item.setTodaylikestatus(1);
            task.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(XMPPError error) {
    }
}
