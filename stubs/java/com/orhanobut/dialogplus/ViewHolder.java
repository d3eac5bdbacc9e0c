// Stand-in for the old DialogPlus API (com.orhanobut.dialogplus) ViewHolder: content made of a
// given view, or of a layout inflated when the dialog is created.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder implements Holder {
    private final int layoutId;
    private View view;

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    public ViewHolder(View view) {
        this.layoutId = 0;
        this.view = view;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
        }
        return view;
    }
}
