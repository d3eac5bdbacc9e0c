/*
 * Binds gift items into a grid and shows only each gift's image. The image is fetched by its file
 * id through the download URL helper and ImageLoader. Rows follow the view-holder pattern: a view
 * is inflated and its ImageView looked up once, and the holder is then kept in the view tag for
 * reuse.
 */
package com.talrera.common.module.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.userinfo.bean.GiftItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GiftsAdapter extends CommonBaseAdapter<GiftItem> {

    public GiftsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_gride_photo, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.oiv_image);
            convertView.setTag(holder);
        } else {
            // Reused views skip inflation and lookup by reading the holder back from the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        GiftItem item = mList.get(position);
        ImageLoader.getInstance()
                .displayImage(XMPPUtils.getdownloadUrl(item.getFileid()), holder.image,
                              ImageLoaderConfig.defaultDisplayOptions);
        return convertView;

    }

    class ViewHolder {

        ImageView image;
    }
}
