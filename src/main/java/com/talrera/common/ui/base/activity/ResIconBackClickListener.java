/*
 * Click listener that finishes its activity; setBackIconRes installs it after setting the back
 * icon from a resource.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class ResIconBackClickListener implements View.OnClickListener {

    final BaseTitleActivity activity;

    ResIconBackClickListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
