/*
 * Wraps the grid's data adapter so the grid sees the header cells first and then the data. Each
 * position is shifted by the grid's headerCellCount, which follows the current column count at
 * every call. The wrapper listens to the wrapped adapter only while something observes the
 * wrapper, and it passes changes on through HeaderGridObserver.
 */
package com.talrera.common.ui.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Puts the grid's header cells before the items of the adapter it wraps.
 */
class HeaderGridAdapter extends BaseAdapter {
    final GridViewWithHeaderAndFooter grid;
    private final ListAdapter adapter;
    private final HeaderGridObserver dataObserver;
    private int observerCount;

    HeaderGridAdapter(GridViewWithHeaderAndFooter grid, ListAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
        this.dataObserver = new HeaderGridObserver(this);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Only the first observer registers the wrapper on the wrapped adapter, so there is one
        // registration however many observers attach; the last unregister removes it.
        if (observerCount++ == 0) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        if (--observerCount == 0) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
    }

    @Override
    public int getCount() {
        // Two headers in a 3-column grid with 5 items give 6 + 5 = 11 cells.
        return grid.headerCellCount() + adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        int headerCells = grid.headerCellCount();
        return position < headerCells ? null : adapter.getItem(position - headerCells);
    }

    @Override
    public long getItemId(int position) {
        int headerCells = grid.headerCellCount();
        // Header cells get id −1, just as getItem returns null for them.
        return position < headerCells ? -1 : adapter.getItemId(position - headerCells);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    /**
     * Header cells are never recycled.
     */
    @Override
    public int getItemViewType(int position) {
        int headerCells = grid.headerCellCount();
        return position < headerCells ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCells);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Header cells are disabled, so not every item is enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int headerCells = grid.headerCellCount();
        // Headers can't be clicked or selected; for data positions the wrapped adapter decides.
        return position >= headerCells && adapter.isEnabled(position - headerCells);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int headerCells = grid.headerCellCount();
        if (position < headerCells) {
            // In the 3-column example, position 4 belongs to header 4 / 3 = 1. Since 4 % 3 = 1 is
            // not the first column, it gets a placeholder; position 3 returns header 1's own
            // layout.
            FullWidthLayout header = grid.headerViews.get(position / grid.columns());
            if (position % grid.columns() == 0) {
                return header;
            }
            // A new placeholder is made on each call; none is ever passed back for reuse, since
            // header cells are not recycled.
            return new HeaderPlaceholder(header);
        }
        return adapter.getView(position - headerCells, convertView, parent);
    }
}
