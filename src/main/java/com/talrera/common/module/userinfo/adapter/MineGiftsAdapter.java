/*
 * Fills the grid of gifts the user owns; each cell shows the gift's name, its count and its image.
 * The image URL goes through the download URL helper and ImageLoader. Cells use the view-holder
 * pattern: item_gride_mygift is inflated once and its three child views are cached in the view
 * tag. Recycled cells then only rebind data.
 */
package com.talrera.common.module.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.gifts.bean.MyGiftItem;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的礼物
 */
public class MineGiftsAdapter extends CommonBaseAdapter<MyGiftItem> {

    public MineGiftsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_gride_mygift, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_gift_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_gift_name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_gift_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position comes from the grid and must fall within mList.
        MyGiftItem item = mList.get(position);
        ImageLoader.getInstance()
                .displayImage(XMPPUtils.getdownloadUrl(item.getUrl()), holder.image,
                              ImageLoaderConfig.defaultDisplayOptions);
        holder.nameText.setText(item.getName());
        // The count is prefixed with a multiplication sign, so a count of 3 reads ×3.
        holder.countText.setText("\u00D7" + item.getCount());
        return convertView;

    }

    class ViewHolder {

        ImageView image;

        TextView nameText;

        TextView countText;
    }
}
