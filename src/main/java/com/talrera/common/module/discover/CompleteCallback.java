package com.talrera.common.module.discover;

import android.view.View;

/**
 * The title bar's "complete": applies the chosen filter.
 */
class CompleteCallback implements View.OnClickListener {
    final FilterActivity activity;

    CompleteCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyFilter();
    }
}
