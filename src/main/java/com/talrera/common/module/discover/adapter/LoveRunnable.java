/*
 * Runs a like request for one discover item through the FriendsApi singleton. The LikeCallback
 * gets this runnable so it can reach the adapter and refresh it.
 */
package com.talrera.common.module.discover.adapter;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.utils.tools.Singletons;

class LoveRunnable implements Runnable {
    /**
     * Package-private so LikeCallback can read task.adapter and call notifyDataSetChanged.
     */
    final DiscoverFindAdapter adapter;
    private final DiscoverItem item;

    LoveRunnable(DiscoverFindAdapter adapter, DiscoverItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        FriendsApi api = Singletons.getInstance(FriendsApi.class);
        api.like(item.getJid(), new LikeCallback(this, item));
    }

}
