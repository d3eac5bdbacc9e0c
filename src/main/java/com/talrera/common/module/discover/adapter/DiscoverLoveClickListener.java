/*
 * Click handler that holds one discover item and its adapter; a tap only passes that item to the
 * adapter's love method.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverItem;

class DiscoverLoveClickListener implements View.OnClickListener {
    private final DiscoverItem item;
    final DiscoverModelAdapter adapter;

    DiscoverLoveClickListener(DiscoverModelAdapter discoverModelAdapter, DiscoverItem discoverItem) {
        this.adapter=discoverModelAdapter;
        this.item=discoverItem;
    }

    @Override
    public void onClick(View v) {

        adapter.love(item);

    }
}
