/*
 * Handles the reply to a like request for one hot item. A non-null result marks the item liked for
 * today and redraws the adapter's list; errors are ignored.
 */
package com.talrera.common.module.discover.adapter;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.friends.bean.LikeResults;
import com.talrera.common.xmpp.packet.XMPPError;

class HotItemLikeCallback implements ResultCallback<LikeResults> {
   final HotItemLoveRunnable outer;
    private final DiscoverHotItem item;

    HotItemLikeCallback(HotItemLoveRunnable hotItemLoveRunnable, DiscoverHotItem item) {
        outer=hotItemLoveRunnable;
        this.item=item;
    }

    @Override
    public void onSuccess(LikeResults likeResults) {
        if (likeResults == null) {
            return;
        }
        // The status is set to 1 before the refresh so that the redrawn row reads the new value.
        item.setTodaylikestatus(1);
        outer.adapter.notifyDataSetChanged();
        
    }

    @Override
    public void onError(XMPPError error) {
    }
    
}
