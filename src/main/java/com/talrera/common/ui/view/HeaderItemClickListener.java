/*
 * The grid installs this around the caller's listener, so callers get positions within their own
 * adapter.
 */
package com.talrera.common.ui.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands item clicks on with the header cells left out of the position.
 */
class HeaderItemClickListener implements AdapterView.OnItemClickListener {
    final GridViewWithHeaderAndFooter grid;
    private final AdapterView.OnItemClickListener listener;

    HeaderItemClickListener(GridViewWithHeaderAndFooter grid, AdapterView.OnItemClickListener listener) {
        this.grid = grid;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With two headers in a 3-column grid, a click at grid position 7 reaches the listener as
        // 1, the second data item. The id passed on comes from the wrapper, which for data cells
        // is the wrapped adapter's id.
        int itemPosition = position - grid.headerCellCount();
        // Header cells are disabled in the adapter; a negative result is dropped anyway, so the
        // listener never sees a header position.
        if (itemPosition >= 0) {
            listener.onItemClick(parent, view, itemPosition, id);
        }
    }
}
