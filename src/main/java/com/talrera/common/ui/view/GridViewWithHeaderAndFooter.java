package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部视图的GridView：每个头部占满一整行，排在数据之前。
 * Item click positions count the data only, so position 0 is the adapter's first item.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    final List<FullWidthLayout> headerViews = new ArrayList<FullWidthLayout>();
    private HeaderGridAdapter wrapperAdapter;
    private int lastNumColumns = AUTO_FIT;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        headerViews.add(new FullWidthLayout(this, view));
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        wrapperAdapter = adapter == null ? null : new HeaderGridAdapter(this, adapter);
        super.setAdapter(wrapperAdapter);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new HeaderItemClickListener(this, listener));
    }

    /**
     * Columns known after the first measure; one before it.
     */
    int columns() {
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    /**
     * Each header takes one cell per column: the first holds the header, the rest stay empty.
     */
    int headerCellCount() {
        return headerViews.size() * columns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header rows depend on the column count, which the measure has just worked out.
        if (getNumColumns() != lastNumColumns) {
            lastNumColumns = getNumColumns();
            if (wrapperAdapter != null && !headerViews.isEmpty()) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }
}
