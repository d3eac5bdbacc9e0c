package com.fenbetec.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel items adapter.
 */
public interface WheelViewAdapter {
	/**
     * Returns view for specified item
     * @param index the item index
     * @param cachedView the old view for reusing if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
     * Returns count of items
     * @return the items count
     */
    abstract int getItemsCount();
    
    /**
     * Returns empty item view. It is used if items list is cyclic or index of
     * item is invalid
     * @param cachedView the old view for reusing if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty wheel item view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Registers an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
