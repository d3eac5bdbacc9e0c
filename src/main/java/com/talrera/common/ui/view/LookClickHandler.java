/*
 * Forwards a tap to the item's rightTextListener, read at click time; with none set the tap is
 * ignored.
 */
package com.talrera.common.ui.view;

import android.view.View;

/**
 * 点击"查看"，交给条目的监听器
 */
class LookClickHandler implements View.OnClickListener {
    final VcardItemIconView itemView;

    LookClickHandler(VcardItemIconView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.rightTextListener != null) {
            itemView.rightTextListener.onViewClick(v);
        }
    }
}
