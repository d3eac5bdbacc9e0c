/*
 * Drives a loading overlay from image-loader callbacks. When a load starts it shows the given
 * layout and progress bar and hides the activity's rotateView. When the load fails, completes or
 * is cancelled, only the layout is hidden again.
 */
package com.talrera.common.module.chat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadStateListener implements ImageLoadingListener {

    final ChatMainActivity activity;
    private final LinearLayout layout;
    private final ProgressBar progressBar;

    ImageLoadStateListener(ChatMainActivity activity, LinearLayout layout, ProgressBar progressBar) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        layout.setVisibility(View.VISIBLE);
        // None of the end callbacks restore rotateView, so it stays gone after loading unless
        // other code shows it again.
        activity.rotateView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        layout.setVisibility(View.GONE);
    }

}
