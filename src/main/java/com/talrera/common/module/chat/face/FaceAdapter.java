/*
 * Adapts one page of face items to grid cells for the face picker. Each cell shows the delete
 * icon, a blank for a padding item, or the face image loaded by ImageLoader from its drawable
 * resource id. The item count is fixed when the adapter is built. The type string gives three
 * named face sets a larger square cell.
 */
package com.talrera.common.module.chat.face;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FaceItem> data;
    /**
     * size is captured once in the constructor, so changing the length of data later does not
     * change getCount.
     */
    private int size = 0;

    private String type = "";

    public FaceAdapter(Context context, List<FaceItem> data, String type) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        size = data.size();
        this.type = type;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceHolder holder = null;
        FaceItem faceItem = data.get(position);
        // Holder pattern: a new cell stores its holder in the tag, and a recycled cell reads it
        // back instead of calling findViewById again.
        if (convertView == null) {
            holder = new FaceHolder();
            convertView = inflater.inflate(R.layout.item_face, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (FaceHolder) convertView.getTag();
        }
        // The delete cell is tested first because the delete item built by the page builders has a
        // resource id but no text.
        if (faceItem.getResId() == R.drawable.face_del_icon) {
            convertView.setBackgroundDrawable(null);
            holder.icon.setImageResource(faceItem.getResId());
        } else if (TextUtils.isEmpty(faceItem.getText())) {
            convertView.setBackgroundDrawable(null);
            holder.icon.setImageDrawable(null);

        } else {
            // The item is tagged on the icon so that click handling can read which face the cell
            // holds.
            holder.icon.setTag(faceItem);

            // Only these three types get a fixed square size from faceVIPGifHeight; other types
            // keep the size set by the item layout.
            if (TextUtils.equals(type, "stipid_cat") || TextUtils.equals(type, "blockeye_man") || TextUtils.equals(type, "blockeye_woman")) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.width = param.height = TalreraApplication.getLocalTalrera().getResources().getDimensionPixelSize(R.dimen.faceVIPGifHeight);
                holder.icon.setLayoutParams(param);

            }
            // The resource id is wrapped as a drawable-scheme URI, so ImageLoader decodes and
            // caches the resource with the default display options.
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.DRAWABLE.wrap(faceItem.getResId() + ""), holder.icon, ImageLoaderConfig.defaultDisplayOptions);

        }

        return convertView;
    }

    class FaceHolder {
        public ImageView icon;
    }
}
