/*
 * Click listener that finishes its activity; setBackIcon with only a drawable installs it after
 * changing the image.
 */
package com.talrera.common.ui.base.activity;

import android.view.View;

class IconBackClickListener implements View.OnClickListener {

    final BaseTitleActivity activity;

    IconBackClickListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
