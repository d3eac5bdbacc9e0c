/*
 * Dialog callback that switches the current chat into destroy mode: it records the choice in
 * preferences, sets the activity flag that later voice messages copy into turnafterread, and swaps
 * the chat background and the toggle icon.
 */
package com.talrera.common.module.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

class DestroyModeEnabler implements DialogUtils.OneButtonCallback {
    final ChatMainActivity activity;

    DestroyModeEnabler(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The first-time key is global while the destroy key carries the partner's id, so enabling
        // it in one chat leaves other chats unaffected.
        TalreraApplication.getLocalTalrera().getSpManager().putBoolean("isFistSetDestroy", false);
        TalreraApplication.getLocalTalrera().getSpManager().putBoolean("isDestroy" + activity.chatUser.getId(), true);
        TalreraApplication.getLocalTalrera().getSpManager().commit();
        activity.isDestroyMode = true;
        // Loads a drawable resource synchronously at screen size, blocking the calling thread
        // until the bitmap is ready.
        Bitmap bitmapBg = ImageLoader.getInstance().loadImageSync(
                ImageDownloader.Scheme.DRAWABLE.wrap("2130837612"),
                new ImageSize(activity.screenWidth, activity.screenHeight),
                ImageLoaderConfig.defaultDisplayOptions);
        activity.scrollView.setBackgroundDrawable(new BitmapDrawable(bitmapBg));
        activity.destroyImageView.setImageResource(R.drawable.chat_icon_destroy_open);
    }

}
