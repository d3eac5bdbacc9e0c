/*
 * Holds the list and hands every click on the view it is set on straight to the list's
 * triggerLoadMore, with no check of its own.
 */
package com.talrera.common.ui.view;

import android.view.View;

/**
 * 点击底部"更多"加载下一页
 */
class FooterClickListener implements View.OnClickListener {
    final PullToRefreshListview listView;

    FooterClickListener(PullToRefreshListview listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.triggerLoadMore();
    }
}
