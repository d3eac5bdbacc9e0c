/*
 * Connects ImageCycleView events to PictureShowActivity. It loads each page's image through
 * ImageLoader with the activity's loading listener, closes the viewer with a zoom animation on any
 * image tap, and keeps currentIndex and the title in step with paging.
 */
package com.talrera.common.module.photos;

import android.view.View;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

class PictureCycleListener implements ImageCycleView.ImageCycleViewListener {
    final PictureShowActivity activity;

    PictureCycleListener(final PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(int index, String imageURL, ImageView imageView) {
        // Each call makes a new PictureLoadingListener, an inner-class instance bound to the
        // activity.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(imageURL), imageView, ImageLoaderConfig.defaultDisplayOptions, activity.new PictureLoadingListener());
    }

    @Override
    public void onImageClick(int position, View imageView) {
        activity.finish();
        // The exit animation is set right after finish, which is when Android applies it.
        activity.overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }

    @Override
    public void onPageChanged(int position, int totalCount) {
        // position is the new index and totalCount the total. updateTitle shows them 1-based.
        activity.currentIndex = position;
        activity.updateTitle(position, totalCount);
    }
}
