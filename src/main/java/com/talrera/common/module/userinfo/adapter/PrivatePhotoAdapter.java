/*
 * Shows private photos in a grid and chooses per item how the thumbnail is loaded. Items whose
 * unlock value is zero go straight to ImageLoader. All others become PrivatePhotoLoadTask jobs on
 * a TaskExecutor keyed by this class name, and those jobs load through the application's image
 * worker. destroyRequest cancels pending jobs under that key.
 */
package com.talrera.common.module.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.common.constant.ImageLoaderConfig;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.ui.adapter.CommonBaseAdapter;
import com.talrera.common.utils.tools.TaskExecutor;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 私房照
 */
public class PrivatePhotoAdapter extends CommonBaseAdapter<PrivatePhoto> {

    /**
     * Kept as a field rather than a local because PrivatePhotoLoadTask reads the holder's
     * ImageView when it is built. The task must therefore be created right after getView assigns
     * the holder for the current row.
     */
    ViewHolder holder;

    private boolean isVIP;
    public PrivatePhotoAdapter(Context context) {
        super(context);
    }

    public void setVIP(boolean isVIP) {
        this.isVIP = isVIP;
        // Redraws every visible cell after the flag changes.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_gride_privatephoto, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.oiv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PrivatePhoto item = mList.get(position);
        if (item.getUnlock() != 0) {
            TaskExecutor.getInstance(PrivatePhotoAdapter.class.getName())
                    .submit(new PrivatePhotoLoadTask(this, item));
        } else {
            ImageLoader.getInstance()
                    .displayImage(XMPPUtils.getdownloadUrl(item.getSmall_pic()), holder.image,
                                  ImageLoaderConfig.defaultDisplayOptions);
        }

        return convertView;

    }

    public void destroyRequest() {
        // Uses the same class-name key as the submit in getView, so it targets the tasks submitted
        // there.
        TaskExecutor.getInstance(PrivatePhotoAdapter.class.getName())
                .cancelTasks(PrivatePhotoAdapter.class.getName(), true);
    }

    class ViewHolder {

        ImageView image;
    }
}
