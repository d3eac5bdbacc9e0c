package com.talrera.common.utils.android;

import android.widget.BaseAdapter;

/**
 * A list adapter that also tells how many data items it holds, apart from any extra rows that
 * getCount may add; paging starts the next page at getRealCount.
 */
public abstract class ViewAdapter extends BaseAdapter {

    public abstract int getRealCount();
}
