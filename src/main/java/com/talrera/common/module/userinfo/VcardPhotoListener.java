/*
 * Drives the photo carousel of a VcardActivity and loads each image through the universal
 * ImageLoader. It keeps the page counter text in step with the visible page and opens the
 * full-screen picture viewer on a tap. The isLocal flag, set at construction, chooses between two
 * kinds of source. Local URLs are used as given and are not clickable; remote file ids are turned
 * into download URLs.
 */
package com.talrera.common.module.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.photos.PictureShowActivity;
import com.talrera.common.ui.view.ImageCycleView;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ICV回调
 */
class VcardPhotoListener implements ImageCycleView.ImageCycleViewListener {

    final VcardActivity activity;
    /**
     * Fixed for the listener's lifetime; when true, taps do not open the viewer and URLs are used
     * without conversion.
     */
    private final boolean isLocal;

    VcardPhotoListener(VcardActivity activity, boolean isLocal) {
        this.activity = activity;
        this.isLocal = isLocal;
    }

    @Override
    public void onPageChanged(int position, int totalCount) {
        // The position is zero-based and the counter is one-based, so page index 2 of 5 fills the
        // pic_num_index string with 3 and 5.
        this.activity.userImagesIndexText.setText(String.format(this.activity.getString(R.string.pic_num_index),
                                                          Integer.valueOf(position + 1),
                                                          Integer.valueOf(totalCount)));
    }

    @Override
    public void onImageClick(int position, View view) {
        if (this.isLocal) {
            return;
        }
        // The viewer receives the whole thumbnail list and the tapped index, so it can page on
        // from there.
        Intent intent = new Intent(this.activity, PictureShowActivity.class);
        intent.putExtra("pic_imgthumbean_list", this.activity.photoThumbs);
        intent.putExtra("pic_current_index", position);
        intent.putExtra("user_id", this.activity.vcard.getId());
        this.activity.startActivity(intent);
        // Called after startActivity so the zoom animation applies to that transition.
        this.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    @Override
    public void displayImage(int position, String url, ImageView imageView) {
        if (this.isLocal) {
            ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderConfig.defaultDisplayOptions);
            return;
        }
        ImageLoader.getInstance()
                .displayImage(XMPPUtils.getdownloadUrl(url), imageView, ImageLoaderConfig.defaultDisplayOptions);
    }
}
