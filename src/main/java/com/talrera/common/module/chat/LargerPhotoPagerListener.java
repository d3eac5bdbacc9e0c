/*
 * Connects a full-screen image pager to LargerPhotoActivity: it loads each page's picture, closes
 * the screen with a zoom animation on tap, and keeps the title in step with the current page.
 */
package com.talrera.common.module.chat;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class LargerPhotoPagerListener implements ImageCycleView.ImageCycleViewListener {
    final LargerPhotoActivity activity;

    LargerPhotoPagerListener(LargerPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(int position, String imageURL, ImageView imageView) {
        if (imageURL.contains("storage/")) {
            Uri uri = Uri.fromFile(new File(imageURL));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(uri.toString(), imageView,
                    ImageLoaderConfig.defaultDisplayOptions);
        } else {
            ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(imageURL), imageView,
                    ImageLoaderConfig.defaultDisplayOptions);
        }
    }

    @Override
    public void onImageClick(int position, View imageView) {
        activity.finish();
        // Must follow finish so the zoom animation replaces the default exit transition.
        activity.overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }

    @Override
    public void onPageChanged(int position, int totalCount) {
        activity.updateTitle(position, totalCount);
    }
}
