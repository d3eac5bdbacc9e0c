/*
 * Runnable that sends a like for one discover item's jid through the FriendsApi instance from
 * Singletons. Its DiscoverLikeCallback keeps this runnable so that the reply can reach the
 * adapter.
 */
package com.talrera.common.module.discover.adapter;

import com.talrera.common.module.discover.bean.DiscoverItem;
import com.talrera.common.module.friends.FriendsApi;
import com.talrera.common.utils.tools.Singletons;

class DiscoverLoveRunnable implements Runnable{

   final DiscoverModelAdapter adapter;
    private final DiscoverItem item;

    DiscoverLoveRunnable(DiscoverModelAdapter discoverModelAdapter, DiscoverItem discoverItem) {

        adapter=discoverModelAdapter;
        this.item=discoverItem;
    }

    @Override
    public void run() {
        Singletons.getInstance(FriendsApi.class).like(item.getJid(), new DiscoverLikeCallback(this, item));
    }
   
    
}
