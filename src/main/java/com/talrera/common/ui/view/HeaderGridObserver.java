/*
 * HeaderGridAdapter registers this on the wrapped adapter. Each change or invalidation there is
 * repeated on the wrapper, so the grid, which observes only the wrapper, updates too.
 */
package com.talrera.common.ui.view;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's changes on to the grid.
 */
class HeaderGridObserver extends DataSetObserver {
    final HeaderGridAdapter adapter;

    HeaderGridObserver(HeaderGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
