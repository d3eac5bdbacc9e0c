// Stand-in for the old DialogPlus API (com.orhanobut.dialogplus) OnItemClickListener: gets item
// clicks of a list dialog.
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
