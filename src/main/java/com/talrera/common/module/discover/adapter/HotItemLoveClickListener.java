/*
 * Click handler that holds one hot item and its adapter; a tap only passes that item to the
 * adapter's love method.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverHotItem;

class HotItemLoveClickListener implements View.OnClickListener {
    private final DiscoverHotItem item;
    final DiscoverHotAdapter adapter;

    HotItemLoveClickListener(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem discoverHotItem) {
        this.adapter=discoverHotAdapter;
        this.item=discoverHotItem;
    }

    @Override
    public void onClick(View v) {

        adapter.love(item);

    }
}
