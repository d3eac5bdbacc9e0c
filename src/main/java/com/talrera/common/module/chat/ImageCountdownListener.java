package com.talrera.common.module.chat;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.talrera.common.module.server.ChatMessage;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Timer;

/**
 * Starts a self-destruct countdown for an image once it has finished loading: the message is
 * marked read, and a Timer fires ImageCountdownTask every second from now. Failed or cancelled
 * loads do nothing, so such an image is neither marked read nor deleted.
 */
class ImageCountdownListener implements ImageLoadingListener {
    final ChatMainActivity activity;
    private final ChatMessage message;
    private final TextView view;
    private final Dialog dialog;

    ImageCountdownListener(final ChatMainActivity activity, final ChatMessage message, final TextView view, final Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A new Timer is made for each loaded image; the task and updater receive it so the
        // updater can cancel it at zero.
        Timer timer = new Timer();
        activity.markMessageRead(message);
        timer.schedule(new ImageCountdownTask(ImageCountdownListener.this, this.view, timer, message, dialog), 0, 1000);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
