package com.talrera.common.ui.adapter;

import java.util.List;

/**
 * Replaces or appends the adapter's list when run on the main thread, for a caller on another
 * thread.
 */
class MainThreadListChange<T> implements Runnable {
    final CommonBaseAdapter<T> adapter;
    private final List<? extends T> list;
    private final boolean replace;

    MainThreadListChange(CommonBaseAdapter<T> adapter, List<? extends T> list, boolean replace) {
        this.adapter = adapter;
        this.list = list;
        this.replace = replace;
    }

    @Override
    public void run() {
        if (replace) {
            adapter.replaceList(list);
        } else {
            adapter.addListAtEnd(list);
        }
    }
}
