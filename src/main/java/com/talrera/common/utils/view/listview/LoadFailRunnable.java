/*
 * Ends the owner's loading state, then shows a toast with the load-failure text, packaged as a
 * Runnable so it can be run later.
 */
package com.talrera.common.utils.view.listview;

import com.talrera.common.utils.android.ToastHelper;
import com.talrera.reliao.R;

class LoadFailRunnable implements Runnable {

    final PullRefreshAndLoadMoreView owner;

    LoadFailRunnable(PullRefreshAndLoadMoreView pullRefreshAndLoadMoreView) {
        owner = pullRefreshAndLoadMoreView;
    }

    @Override
    public void run() {
        owner.onLoadCompleted();
        ToastHelper.getInstance().showToast(R.string.TxtLoadFail);
    }
}
