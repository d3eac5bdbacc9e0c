/*
 * Shows a status tip with the given text, without hiding loading first.
 */
package com.talrera.common.ui.base.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

class ShowStatusTextRunnable implements Runnable {

    private final String text;
    private final Drawable icon;
    final BaseActivity activity;

    ShowStatusTextRunnable(BaseActivity activity, String text, Drawable icon) {
        this.activity = activity;
        this.text = text;
        this.icon = icon;
    }

    public void run() {
        activity.tipLayout.setVisibility(View.VISIBLE);
        activity.tipText.setText(text);
        // A null icon leaves whatever icon the tip already shows.
        if (icon != null) {
            activity.tipIcon.setImageDrawable(icon);
        }
    }
}
