/*
 * Supplies a wheel with one centred, single-line TextView per array item. It reuses the view the
 * wheel hands back when that view is already a TextView, and builds a fresh styled one otherwise.
 * Indices outside the array fall through to the blank item, so the wheel can ask for slots beyond
 * either end of the list. Observers that register are held in a DataSetObservable.
 */
package com.fenbetec.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter for an array of items; each item shows its toString() in a centred TextView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Negative or past-the-end indices return a blank row instead of throwing; with a 5-item
        // array, index 5 gives the empty item.
        if (index < 0 || index >= items.length) {
            return getEmptyItem(cachedView, parent);
        }
        TextView view = textView(cachedView);
        T item = items[index];
        // A null element shows as an empty row, not the text "null".
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView view = textView(cachedView);
        view.setText("");
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * WheelView passes back the view it stored for the same slot on its last draw, so in steady
     * state no views are created. A null or non-TextView cache gets a new view: 18sp, dark grey,
     * centred, one line.
     */
    private TextView textView(View cachedView) {
        if (cachedView instanceof TextView) {
            return (TextView) cachedView;
        }
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(Color.DKGRAY);
        view.setSingleLine();
        return view;
    }
}
