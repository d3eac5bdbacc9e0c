/*
 * Set on the item's hint text. A click reaches the item's rightTextListener, read at click time,
 * so a listener set later still counts; with none set, the click is ignored.
 */
package com.talrera.common.ui.view;

import android.view.View;

/**
 * 点击右侧提示文字，交给条目的监听器
 */
class HintClickHandler implements View.OnClickListener {
    final SettingNextItemIconView itemView;

    HintClickHandler(SettingNextItemIconView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.rightTextListener != null) {
            itemView.rightTextListener.onViewClick(v);
        }
    }
}
