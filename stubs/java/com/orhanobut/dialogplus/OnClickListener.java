// Stand-in for the old DialogPlus API (com.orhanobut.dialogplus) OnClickListener: gets clicks on
// the views of a dialog's content.
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
