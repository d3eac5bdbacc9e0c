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
        // The path is turned into a download URL, and the activity's listener follows the load.
        ImageLoader.getInstance().displayImage(XMPPUtils.getdownloadUrl(imageURL), imageView, ImageLoaderConfig.defaultDisplayOptions, activity.new PictureLoadingListener());
    }

    @Override
    public void onImageClick(int paramInt, View paramView) {
        // Tapping an image closes the viewer with the zoom-out animation.
        activity.finish();
        activity.overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
    }

    @Override
    public void onPageChanged(int paramInt1, int paramInt2) {
        // paramInt1 is the new index and paramInt2 the total. updateTitle shows them 1-based.
        activity.currentIndex = paramInt1;
        activity.updateTitle(paramInt1, paramInt2);
    }
}
