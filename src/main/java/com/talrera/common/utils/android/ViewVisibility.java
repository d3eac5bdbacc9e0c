/*
 * Static wrappers that set visibility, text or an image resource only when the view is non-null,
 * plus a pass-through dp-to-px conversion. hide and toggle use GONE, so a hidden view also gives
 * up its layout space.
 */
package com.talrera.common.utils.android;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small helpers to show, hide and fill views; null views are ignored.
 */
public class ViewVisibility {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a hidden view and hides a shown one.
     */
    public static void toggle(View view) {
        if (view != null) {
            // INVISIBLE is not VISIBLE, so toggle shows such a view; toggling twice from INVISIBLE
            // ends at GONE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Sets the text and makes the view visible.
     */
    public static void showText(TextView view, CharSequence text) {
        // Text is set first, then the view shown; a null view skips both.
        setText(view, text);
        show(view);
    }

    public static void showContent(TextView view, CharSequence content) {
        showText(view, content);
    }

    public static void setImage(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static int dip2px(Context context, float dip) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives (int)(15 + 0.5) = 15.
        return ALDisplayMetricsManager.dip2px(context, dip);
    }
}
