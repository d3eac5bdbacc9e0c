/*
 * Runnable that sends a like for one hot item's jid through the FriendsApi instance from
 * Singletons. Its HotItemLikeCallback keeps this runnable so that the reply can reach the adapter.
 */
package com.talrera.common.module.discover.adapter;

import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.utils.tools.Singletons;

class HotItemLoveRunnable implements Runnable{

   final DiscoverHotAdapter adapter;
    private final DiscoverHotItem item;

    HotItemLoveRunnable(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem discoverHotItem) {
        adapter=discoverHotAdapter;
        this.item=discoverHotItem;
    }

    @Override
    public void run() {
        Singletons.getInstance(FriendsApi.class).like(item.getJid(), new HotItemLikeCallback(this, item));
    }
   
    
}
