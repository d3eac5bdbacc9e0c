/*
 * Grid adapter for photo thumbnails that ends with an add button: the last position shows the add
 * image, and every other position shows its picture. A picture comes from the server thumbnail
 * when the bean has no local path, or from the local path otherwise.
 */
package com.talrera.common.module.photos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotosAdapter extends CommonBaseAdapter<ImgThumbBean> {
    public PhotosAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int index, View view, ViewGroup viewgroup) {
        ViewHolder2 vh2;
        // Rows are recycled: a new row is inflated and its holder stored as the tag, while a
        // recycled row reuses the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_uploade_photo, null);
            vh2 = new ViewHolder2();
            vh2.thumbImage = (ImageView) view.findViewById(R.id.iv_uploade_pic);
            vh2.addButton = (ImageView) view.findViewById(R.id.add);
            view.setTag(vh2);
        } else
            vh2 = (ViewHolder2) view.getTag();
        ImgThumbBean photo = mList.get(index);
        // With getCount() of 3, positions 0 and 1 show thumbnails and position 2 shows only the
        // add button; the item at the last position is fetched but not drawn.
        if (index == getCount() - 1) {
            vh2.thumbImage.setVisibility(View.GONE);
            vh2.addButton.setVisibility(View.VISIBLE);
        } else {
            vh2.thumbImage.setVisibility(View.VISIBLE);
            vh2.addButton.setVisibility(View.GONE);
            // The remote thumbnail is used only when the local path is empty and a thumbnail path
            // exists; any other bean goes to the local path branch.
            if (TextUtils.isEmpty(photo.getAbsolutePath()) && !TextUtils.isEmpty(photo.getImgThumb()))
                ImageLoader.getInstance().displayImage(
                        XMPPUtils.getdownloadUrl(photo.getImgThumb()), vh2.thumbImage,
                        ImageLoaderConfig.defaultDisplayOptions);
            else
                ImageLoader.getInstance().displayImage(photo.getAbsolutePath(), vh2.thumbImage);
        }
        return view;
    }

    class ViewHolder2 {
        ImageView thumbImage;
        ImageView addButton;
    }
}
